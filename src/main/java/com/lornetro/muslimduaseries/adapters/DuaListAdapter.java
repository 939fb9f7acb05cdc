/*
 * Fills list rows with dua titles, inflating row_view once per row and reusing it through a
 * DuaViewHolder kept in the view's tag. The highlighted row is found by comparing each position
 * with a static selectedPosition, read from DuaListFragment when categoryList is true and from
 * FavouriteFragment otherwise. The context's application object must be a GlobalClass, since the
 * constructor casts it to reach the shared typeface.
 */
package com.lornetro.muslimduaseries.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selteria.fragments.DuaListFragment;
import com.selteria.fragments.FavouriteFragment;
import com.lornetro.muslimduaseries.GlobalClass;
import com.lornetro.muslimduaseries.R;

import java.util.ArrayList;

public class DuaListAdapter extends BaseAdapter {

	Context context;
	LayoutInflater inflater;
	ArrayList duas = new ArrayList();
	Boolean categoryList;
	GlobalClass app;

	public DuaListAdapter(Context context, ArrayList duas,
			Boolean categoryList) {
		this.context = context;
		this.duas = duas;
		this.categoryList = categoryList;
		this.inflater = LayoutInflater.from(this.context);
		app = (GlobalClass) this.context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return duas.size();
	}

	@Override
	public Object getItem(int position) {
		return duas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		DuaViewHolder holder = null;

		// A null convertView means a new row is built; otherwise the holder saved in its tag is
		// reused and no lookups are repeated.
		if (convertView == null) {

			holder = new DuaViewHolder(this);
			convertView = inflater.inflate(R.layout.row_view, null);

			holder.layout = (LinearLayout) convertView
					.findViewById(R.id.layout);
			holder.title = (TextView) convertView.findViewById(R.id.duaTitle);

			convertView.setTag(holder);
		} else {
			holder = (DuaViewHolder) convertView.getTag();
		}

		// Each item is cast to CharSequence, so the list must hold strings or other char
		// sequences.
		holder.title.setText((CharSequence) duas.get(position));

		holder.title.setTypeface(app.robotoLightTypeface);

		int selectedPosition;

		if (categoryList) {
			selectedPosition = DuaListFragment.selectedPosition;

		} else {
			selectedPosition = FavouriteFragment.selectedPosition;

		}

		// Both branches reset background, colour and weight, since a recycled row may still carry
		// another position's highlight.
		if (selectedPosition == position) {
			holder.layout.setBackgroundColor(context.getResources().getColor(
					R.color.selectionColor));
			holder.title.setTextColor(context.getResources().getColor(
					R.color.blue));
			holder.title.setTypeface(app.robotoLightTypeface, Typeface.BOLD);
		} else {
			holder.layout.setBackgroundResource(R.drawable.list_selector);
			holder.title.setTextColor(context.getResources().getColorStateList(
					R.color.menu_row_text_color));
			holder.title.setTypeface(app.robotoLightTypeface, Typeface.NORMAL);
		}
		return convertView;
	}

}
