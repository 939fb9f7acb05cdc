/*
 * Toggles the navigation drawer: a click opens drawerList when it is closed and closes it when it
 * is open.
 */
package com.lornetro.muslimduaseries;

import android.view.View;

class MainClickListener implements View.OnClickListener {
	final MainActivity activity;
	MainClickListener(MainActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(View arg0) {
		// drawerAdapter is refreshed only when isDrawerOpen returns false.
		if (!activity.drawerLayout.isDrawerOpen(activity.drawerList)) {
			activity.drawerLayout.openDrawer(activity.drawerList);
			activity.drawerAdapter.notifyDataSetChanged();
		} else {
			activity.drawerLayout.closeDrawer(activity.drawerList);
		}
	}

}
