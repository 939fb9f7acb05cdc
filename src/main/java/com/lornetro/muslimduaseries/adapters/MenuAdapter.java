/*
 * Renders the navigation drawer from a list of MenuItem objects, each row inflated from
 * menu_drawer with a MenuViewHolder kept in its tag. Every row shows one of four sections, a
 * header, an icon row, a separator line or a second separator, and hides the rest. Icon rows load
 * a drawable named ic_menu_ followed by the item id, found by name at bind time. A few ids are
 * compared with the static MainActivity.lastSelected, and the match gets the selection background,
 * blue text and a replacement icon from iconIds.
 */
package com.lornetro.muslimduaseries.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selteria.models.MenuItem;
import com.lornetro.muslimduaseries.GlobalClass;
import com.lornetro.muslimduaseries.MainActivity;
import com.lornetro.muslimduaseries.R;

import java.util.ArrayList;
import java.util.List;

public class MenuAdapter extends BaseAdapter {

	private Context context;
	List menuItems;
	/**
	 * Read with get(menuItemId), so the order of the add calls in the constructor matters;
	 * inserting or removing one shifts every later id.
	 */
	ArrayList iconIds = new ArrayList();
	GlobalClass app;

	public MenuAdapter(Context context, List menuItems) {
		this.context = context;
		this.menuItems = menuItems;

		// Indexed by menu item id; only ids 2, 3 and 10 use a highlighted icon
		iconIds.add(0);
		iconIds.add(1);

		iconIds.add(R.drawable.d_categories_hover);
		 
		iconIds.add(R.drawable.fav_selector_img);
		
		iconIds.add(4);
		iconIds.add(R.drawable.d_settings_hover); 
		
		iconIds.add(R.drawable.d_remove_ads_hover);
		iconIds.add(R.drawable.d_share_hover);
		iconIds.add(R.drawable.d_more_hover);
		iconIds.add(R.drawable.d_rate_us_hover);
		iconIds.add(R.drawable.about_us_selector_img);

		app = (GlobalClass) context.getApplicationContext();
	}

	@Override
	public int getCount() {
		return menuItems.size();
	}

	@Override
	public Object getItem(int position) {
		return menuItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		MenuViewHolder holder = null;

		boolean header = ((MenuItem) menuItems.get(position)).isHeader();
		boolean hasIcon = ((MenuItem) menuItems.get(position)).hasIcon();
		boolean separatorLine = ((MenuItem) menuItems.get(position)).isSeparatorLine();

		String title = ((MenuItem) menuItems.get(position)).getTitle();
		int menuItemId = ((MenuItem) menuItems.get(position)).getId();

		LayoutInflater inflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		if (convertView == null) {

			convertView = inflater.inflate(R.layout.menu_drawer, null);

			holder = new MenuViewHolder(this);

			holder.title = (TextView) convertView.findViewById(R.id.tv_row_1);
			holder.icon = (ImageView) convertView.findViewById(R.id.img_menu);
			holder.separatorLine = (RelativeLayout) convertView
					.findViewById(R.id.seprator_line);
			holder.headerLayout = (RelativeLayout) convertView
					.findViewById(R.id.header_layout);
			holder.contentLayout = (RelativeLayout) convertView
					.findViewById(R.id.content_layout_with_icons);
			holder.header = (TextView) convertView
					.findViewById(R.id.tv_header_1);
			holder.separatorLine2 = (RelativeLayout) convertView
					.findViewById(R.id.seprator_line2);

			// Typefaces are set only on first inflation, since they are the same for every row and
			// stay on the view when it is recycled.
			holder.title.setTypeface(app.robotoLightTypeface, Typeface.BOLD);
			holder.header.setTypeface(app.robotoLightTypeface, Typeface.BOLD);
			convertView.setTag(holder);
		} else {
			holder = (MenuViewHolder) convertView.getTag();
		}

		// Header takes precedence over hasIcon and separatorLine, so an item flagged as both
		// header and icon renders as a header.
		if (header) {
			holder.separatorLine.setVisibility(View.GONE);
			holder.separatorLine2.setVisibility(View.GONE);
			holder.headerLayout.setVisibility(View.VISIBLE);
			holder.contentLayout.setVisibility(View.GONE);
		} else {
			if (hasIcon) {
				// For example, id 3 resolves to drawable/ic_menu_3 in this package; getIdentifier
				// returns 0 if no such drawable exists.
				String iconName = "drawable/ic_menu_" + menuItemId;
				int imageResource = context.getResources().getIdentifier(
						iconName, null, context.getPackageName());

				holder.title.setText(title);
				holder.icon.setImageResource(imageResource);

				holder.separatorLine.setVisibility(View.GONE);
				holder.separatorLine2.setVisibility(View.GONE);
				holder.headerLayout.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.VISIBLE);

			} else if (separatorLine) {
				holder.separatorLine.setVisibility(View.VISIBLE);
				holder.headerLayout.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
				holder.separatorLine2.setVisibility(View.GONE);
			} else {
				holder.separatorLine2.setVisibility(View.VISIBLE);
				holder.separatorLine.setVisibility(View.GONE);
				holder.headerLayout.setVisibility(View.GONE);
				holder.contentLayout.setVisibility(View.GONE);
			}
		}

		// This check runs for every row, headers included, so background and text colour are set
		// on each bind and no recycled row keeps a highlight.
		if (menuItemId == 2 || menuItemId == 3 || menuItemId == 10) {
			if (MainActivity.lastSelected == menuItemId) {

				holder.contentLayout
						.setBackgroundColor(context.getResources().getColor(
								R.color.selectionColor));

				// Replaces the ic_menu_ icon set above with the drawable at index menuItemId; for
				// id 10 that is the eleventh entry, about_us_selector_img.
				holder.icon.setImageResource((Integer) iconIds.get(menuItemId));

				holder.title.setTextColor(context.getResources().getColor(
						R.color.blue));

			} else {
				// The icon is left as the hasIcon branch set it, so a recycled row gets its
				// ic_menu_ drawable back there.
				holder.contentLayout.setBackgroundResource(R.drawable.list_selector);

				holder.title.setTextColor(context.getResources().getColorStateList(
						R.color.menu_row_text_color));
			}
		} else {
			holder.contentLayout.setBackgroundResource(R.drawable.list_selector);

			holder.title.setTextColor(context.getResources().getColorStateList(
					R.color.menu_row_text_color));
		}
		return convertView;
	}

}
