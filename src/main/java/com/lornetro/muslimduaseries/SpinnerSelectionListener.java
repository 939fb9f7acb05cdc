/*
 * Copies the chosen counter option's text into SettingActivity.counterMode by indexing
 * counterOptions with the spinner position; SettingActivity persists it on pause.
 */
package com.lornetro.muslimduaseries;

import android.view.View;
import android.widget.AdapterView;

class SpinnerSelectionListener implements AdapterView.OnItemSelectedListener {
	final SettingActivity activity;
	SpinnerSelectionListener(SettingActivity activity){
		this.activity = activity;
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,long id) {
		activity.counterMode = activity.counterOptions[position];
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	
	}
}
