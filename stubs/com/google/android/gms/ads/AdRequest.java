/*
 * Stand-in for the ads service's request (the ads SDK is not served here). No network: a load
 * answers its listener as loaded, or as an invalid request when no ad unit id was set.
 */
package com.google.android.gms.ads;

public class AdRequest {

	public static final int ERROR_CODE_INTERNAL_ERROR = 0;
	public static final int ERROR_CODE_INVALID_REQUEST = 1;
	public static final int ERROR_CODE_NETWORK_ERROR = 2;
	public static final int ERROR_CODE_NO_FILL = 3;

	private AdRequest() {
	}

	static void answer(AdListener listener, String adUnitId) {
		if (listener == null) {
			return;
		}
		if (adUnitId == null || adUnitId.isEmpty()) {
			listener.onAdFailedToLoad(ERROR_CODE_INVALID_REQUEST);
		} else {
			listener.onAdLoaded();
		}
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
