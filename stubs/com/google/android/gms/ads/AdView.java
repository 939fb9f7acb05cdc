/*
 * Stand-in for the ads service's banner view (the ads SDK is not served here). It draws nothing
 * of its own; a load answers its listener on the main looper through AdRequest.answer.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	private String adUnitId;
	private AdListener adListener;

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener adListener) {
		this.adListener = adListener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				AdRequest.answer(adListener, adUnitId);
			}
		});
	}

	/** The stand-in refreshes nothing, so there is nothing to pause or resume. */
	public void pause() {
	}

	public void resume() {
	}

	/** A destroyed banner answers no load that is still on its way. */
	public void destroy() {
		adListener = null;
	}
}
