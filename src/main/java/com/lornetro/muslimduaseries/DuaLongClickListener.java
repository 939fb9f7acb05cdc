/*
 * Long-press handler for the dua detail screen: it saves the current counter, opens the counter
 * dialog and returns false.
 */
package com.lornetro.muslimduaseries;

import android.view.View;

class DuaLongClickListener implements View.OnLongClickListener {
	final DuaDetailActivity activity;
	DuaLongClickListener(DuaDetailActivity activity){
		this.activity = activity;
	}
	@Override
	public boolean onLongClick(View arg0) {
		activity.saveCounter(activity.counter);
		activity.showCounterDialog();
		return false;
	}

}
