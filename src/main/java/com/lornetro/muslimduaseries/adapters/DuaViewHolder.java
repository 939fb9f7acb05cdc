package com.lornetro.muslimduaseries.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

/*
 * Holder class is used to maintain references 
 * of layout widgets.
 */

class DuaViewHolder {
	/**
	 * Caches a row's widgets. They are filled once on inflation and fetched back through the view
	 * tag.
	 */
	TextView title;
	LinearLayout layout;

	final DuaListAdapter adapter;

	DuaViewHolder(DuaListAdapter adapter) {
		this.adapter = adapter;
	}
}
