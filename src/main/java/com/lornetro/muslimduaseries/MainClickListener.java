package com.lornetro.muslimduaseries;

import android.view.View;

class MainClickListener implements View.OnClickListener {
	final MainActivity activity;
	MainClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// drawerAdapter is refreshed only when j returns false.
		if (!activity.drawerLayout.j(activity.drawerList)) {
			activity.drawerLayout.h(activity.drawerList);
			activity.drawerAdapter.notifyDataSetChanged();
		} else {
			activity.drawerLayout.i(activity.drawerList);
		}
	}

}
