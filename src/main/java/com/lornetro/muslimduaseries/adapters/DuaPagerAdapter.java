package com.lornetro.muslimduaseries.adapters;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.p;
import android.support.v4.app.x;

import com.selteria.fragments.DuaViewFragment;

import java.util.ArrayList;

public class DuaPagerAdapter extends x {

	ArrayList duaTitles = new ArrayList();

	public DuaPagerAdapter(p fragmentManager,
			ArrayList duaTitles) {
		super(fragmentManager);
		this.duaTitles = duaTitles;
	}

	/**
	 * Each call builds a new DuaViewFragment and passes the title at this position under
	 * "duaTitle". Entries must be Strings.
	 */
	@Override
	public Fragment a(int position) {

		DuaViewFragment duaViewFragment = new DuaViewFragment();
		Bundle args = new Bundle();
		args.putString("duaTitle", (String) duaTitles.get(position));
		duaViewFragment.b(args);
		return duaViewFragment;
	}

	/**
	 * The page count equals the number of titles.
	 */
	@Override
	public int b() {
		return duaTitles.size();
	}

}
