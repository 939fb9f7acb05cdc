/*
 * Drives one screen's AdView and an optional interstitial that shares the banner's ad unit id. The
 * constructor installs a banner listener whose failure path schedules an AdRetryTask on handler.
 * destroy clears those pending retries before it destroys the banner. pause and resume pass
 * straight to the banner.
 */
package com.lornetro.muslimduaseries.ads;

import android.app.Activity;
import android.os.Handler;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Loads a screen's banner, and an interstitial when asked, and follows the screen's pause, resume
 * and destroy. A failed banner load is tried again after RETRY_DELAY_MS.
 */
public class AdManager {

	public interface InterstitialListener {
		void onInterstitialClosed();
	}

	static final long RETRY_DELAY_MS = 30000;

	final Activity activity;
	final AdView adView;
	InterstitialAd interstitialAd;
	public InterstitialListener interstitialListener;
	/**
	 * Bound to the looper of the thread that builds this manager, so retries run on that thread.
	 */
	private final Handler handler = new Handler();

	public AdManager(Activity activity, AdView adView) {
		this.activity = activity;
		this.adView = adView;
		adView.setAdListener(new BannerAdListener(this) {
			@Override
			public void onAdFailedToLoad(int errorCode) {
				super.onAdFailedToLoad(errorCode);
				// Each failure schedules one retry 30000 ms later, so repeated failures keep
				// retrying until destroy removes the pending tasks.
				handler.postDelayed(new AdRetryTask(AdManager.this), RETRY_DELAY_MS);
			}
		});
	}

	public void loadAd(String adUnitId, boolean withInterstitial) {
		// The banner and, when requested, the interstitial both take this id.
		adView.setAdUnitId(adUnitId);
		loadAd();
		if (withInterstitial) {
			interstitialAd = new InterstitialAd(activity);
			interstitialAd.setAdUnitId(adUnitId);
			interstitialAd.setAdListener(new InterstitialAdListener(this, true));
			interstitialAd.loadAd(new AdRequest.Builder().build());
		}
	}

	/**
	 * Loads the banner again with the ad unit id of the last load.
	 */
	public void loadAd() {
		adView.loadAd(new AdRequest.Builder().build());
	}

	public void showInterstitial() {
		// A call before the interstitial has loaded, or when none was requested, does nothing.
		if (interstitialAd != null && interstitialAd.isLoaded()) {
			interstitialAd.show();
		}
	}

	public String getErrorReason(int errorCode) {
		switch (errorCode) {
		case AdRequest.ERROR_CODE_INTERNAL_ERROR:
			return "Internal error";
		case AdRequest.ERROR_CODE_INVALID_REQUEST:
			return "Invalid request";
		case AdRequest.ERROR_CODE_NETWORK_ERROR:
			return "Network Error";
		case AdRequest.ERROR_CODE_NO_FILL:
			return "No fill";
		default:
			return "Unknown error";
		}
	}

	public void pause() {
		adView.pause();
	}

	public void resume() {
		adView.resume();
	}

	public void destroy() {
		handler.removeCallbacksAndMessages(null);
		adView.destroy();
	}
}
