/*
 * Listens to banner ad events for an AdManager, showing its adView when an ad loads and hiding it
 * on failure so no empty space remains; the other callbacks only log.
 */
package com.lornetro.muslimduaseries.ads;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.AdListener;

class BannerAdListener extends AdListener {


	final AdManager ads;


	BannerAdListener(AdManager ads) {

		this.ads = ads;
	}
	
	
	@Override
	public void onAdFailedToLoad(int errorCode) {

		Log.d("Ads", "onAdFailedToLoad: " + ads.getErrorReason(errorCode));

		ads.adView.setVisibility(View.GONE);

	}

	
	@Override
	public void onAdLoaded() {

		Log.d("Ads", "onAdLoaded");
		ads.adView.setVisibility(View.VISIBLE);

	}

	@Override
	public void onAdOpened() {

		Log.d("Ads", "onAdOpened");

	}

	@Override
	public void onAdClosed() {

		Log.d("Ads", "onAdClosed");

	}

	@Override
	public void onAdLeftApplication() {

		Log.d("Ads", "onAdLeftApplication");
	}

}
