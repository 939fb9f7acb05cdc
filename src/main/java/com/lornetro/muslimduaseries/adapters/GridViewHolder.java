/*
 * Caches the image and label views of one grid cell so GridAdapter can rebind them without
 * repeated view lookups.
 */
package com.lornetro.muslimduaseries.adapters;

import android.widget.ImageView;
import android.widget.TextView;

public class GridViewHolder {
	ImageView image;
	TextView label;
	
	final GridAdapter adapter;
    
    public GridViewHolder(GridAdapter adapter) {
        this.adapter = adapter;
    }
}
