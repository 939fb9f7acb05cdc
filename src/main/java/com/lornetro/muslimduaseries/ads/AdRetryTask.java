/*
 * Runnable that logs and asks its AdManager to load an ad again when run.
 */
package com.lornetro.muslimduaseries.ads;

import android.util.Log;

class AdRetryTask implements Runnable {

	final AdManager ads;

	AdRetryTask(AdManager ads) {

		this.ads = ads;
	}



	@Override
	public void run() {

		Log.v("Ads", "Recall");
		ads.loadAd();


	}

}
