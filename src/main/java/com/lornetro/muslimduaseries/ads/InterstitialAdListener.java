/*
 * Handles interstitial ad events for an AdManager: on load it shows the ad when showAfterLoad is
 * set, on failure it logs the reason, and on close it notifies the AdManager's
 * interstitialListener if one is registered.
 */
package com.lornetro.muslimduaseries.ads;

import android.util.Log;

import com.google.android.gms.ads.AdListener;

class InterstitialAdListener extends AdListener {

	final AdManager ads;
	/**
	 * When true, the interstitial is shown as soon as onAdLoaded() runs. Otherwise it is only loaded.
	 */
	private final boolean showAfterLoad;

	InterstitialAdListener(AdManager ads, boolean showAfterLoad) {

		this.ads = ads;
		this.showAfterLoad = showAfterLoad;
	}

	@Override
	public void onAdLoaded() {
		Log.v("interstitial Ad", "Loaded");

		if (showAfterLoad)
			ads.showInterstitial();

	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		super.onAdFailedToLoad(errorCode);
		Log.d("Ads", "onAdFailedToLoad: " + ads.getErrorReason(errorCode));
	}

	@Override
	public void onAdClosed() {
		Log.d("interstitial Ad", "Closed");

		if (ads.interstitialListener != null)
			ads.interstitialListener.onInterstitialClosed();

	}
}
