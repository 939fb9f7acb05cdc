/*
 * Fills a grid with an image and a bold label per cell, inflating grid_item once and reusing it
 * through a GridViewHolder stored in the view's tag. The count comes from labels, so imageIds
 * needs at least as many entries as labels, each an Integer drawable id.
 */
package com.lornetro.muslimduaseries.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lornetro.muslimduaseries.GlobalClass;
import com.lornetro.muslimduaseries.R;

import java.util.ArrayList;

public class GridAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList imageIds = new ArrayList();
	String[] labels;
	GlobalClass app;
	
	public GridAdapter(Context context , ArrayList imageIds , String[] labels ) {
		this.context = context;
		this.labels = labels;
		this.imageIds = imageIds;
		this.inflater = LayoutInflater.from(this.context);
		app = (GlobalClass) context.getApplicationContext();
	}
	

	@Override
	public int getCount() {
		return labels.length;
	}

	@Override
	public Object getItem(int position) {
		return labels[position];
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		GridViewHolder holder = null;
		
		if(convertView == null){
			
			holder = new GridViewHolder(this);
			convertView = inflater.inflate(R.layout.grid_item, null);
			
			holder.image = (ImageView)convertView.findViewById(R.id.imageView1);
			holder.label = (TextView)convertView.findViewById(R.id.textView1);
			convertView.setTag(holder);
		}
		else{
			holder = (GridViewHolder) convertView.getTag();
		}
		
		// The element is unboxed from Integer, so a null or non-Integer entry throws here.
		holder.image.setImageResource((Integer)imageIds.get(position));
		holder.label.setText(labels[position]);
		 
		// The typeface is reapplied on each bind, taken from the GlobalClass application object
		// cast in the constructor.
		holder.label.setTypeface(app.robotoLightTypeface,Typeface.BOLD);
		
		return convertView;
	}

}
