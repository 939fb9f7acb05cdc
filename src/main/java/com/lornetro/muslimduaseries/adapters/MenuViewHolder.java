package com.lornetro.muslimduaseries.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/*
 * Holder class is used to maintain references 
 * of layout widgets.
 */

class MenuViewHolder {
	TextView title;
	/**
	 * separatorLine2 is shown for rows that are neither header, icon row nor separatorLine item.
	 */
	RelativeLayout separatorLine,headerLayout, contentLayout, separatorLine2;
	ImageView icon;
	TextView header;
	
	final MenuAdapter adapter;
    
    MenuViewHolder(MenuAdapter adapter) {
        this.adapter = adapter;
    }
}
