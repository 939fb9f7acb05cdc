/*
 * Stand-in for the ads service's listener (the ads SDK is not served here): the callbacks the
 * app's listeners override, a() loaded, b() opened, c() closed, d() left the app.
 */
package com.google.android.gms.ads;

public class AdListener {

	public void a() {
	}

	public void b() {
	}

	public void c() {
	}

	public void d() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
