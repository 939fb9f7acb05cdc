package com.lornetro.muslimduaseries;

import android.view.View;
import android.widget.LinearLayout;

class HideLayoutClickListener implements View.OnClickListener {
	final DuaDetailActivity activity;
	private final LinearLayout layout;
	HideLayoutClickListener(DuaDetailActivity activity, LinearLayout valuationLayout) {
		  this.activity = activity;
		  this.layout = valuationLayout;
	}
	@Override
	public void onClick(View v) {
		// The first-time flag is cleared after the layout is hidden.
		layout.setVisibility(View.GONE);
		activity.settingsPrefs.setDuaOpenFirstTime(false);
	}

}
