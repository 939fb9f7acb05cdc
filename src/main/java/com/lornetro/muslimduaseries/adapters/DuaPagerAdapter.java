/*
 * Supplies a pager with one DuaViewFragment per dua title, passing the title under the "duaTitle"
 * argument key. As a FragmentStatePagerAdapter it may destroy and recreate off-screen pages, so
 * getItem builds a fresh fragment on each call.
 */
package com.lornetro.muslimduaseries.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.selteria.fragments.DuaViewFragment;

import java.util.ArrayList;

public class DuaPagerAdapter extends FragmentStatePagerAdapter {

	ArrayList duaTitles = new ArrayList();

	public DuaPagerAdapter(FragmentManager fragmentManager,
			ArrayList duaTitles) {
		super(fragmentManager);
		this.duaTitles = duaTitles;
	}

	@Override
	public Fragment getItem(int position) {

		DuaViewFragment duaViewFragment = new DuaViewFragment();
		Bundle args = new Bundle();
		args.putString("duaTitle", (String) duaTitles.get(position));
		duaViewFragment.setArguments(args);
		return duaViewFragment;
	}

	@Override
	public int getCount() {
		return duaTitles.size();
	}

}
