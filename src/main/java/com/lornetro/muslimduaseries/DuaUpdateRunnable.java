package com.lornetro.muslimduaseries;

/**
 * Runnable that only calls toggleHeaderFooter on the detail screen.
 */
class DuaUpdateRunnable implements Runnable {
	final DuaDetailActivity activity;
	DuaUpdateRunnable(DuaDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public void run() {
		activity.toggleHeaderFooter();
	}
}
