/*
 * Hides the given layout by setting it GONE, and records in settings that the dua screen is no
 * longer opening for the first time.
 */
package com.lornetro.muslimduaseries;

import android.view.View;
import android.widget.LinearLayout;

class HideLayoutClickListener implements View.OnClickListener {
	final DuaDetailActivity activity;
	private final LinearLayout layout;
	HideLayoutClickListener(DuaDetailActivity activity, LinearLayout calibrationLayout) {
		  this.activity = activity;
		  this.layout = calibrationLayout;
	}
	@Override
	public void onClick(View v) {
		layout.setVisibility(View.GONE);
		activity.settingsPrefs.setDuaOpenFirstTime(false);
	}

}
