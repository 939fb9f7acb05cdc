/*
 * Lets toggleHeaderFooter on a given DuaDetailActivity be posted or scheduled as a Runnable,
 * holding that activity until it runs.
 */
package com.lornetro.muslimduaseries;

/**
 * Runnable that only calls toggleHeaderFooter on the detail screen.
 */
class HeaderFooterToggleRunnable implements Runnable {
	final DuaDetailActivity activity;
	HeaderFooterToggleRunnable(DuaDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.toggleHeaderFooter();
	}
}
