/*
 * On a tap in the favourites list, stores the position in FavouriteFragment's static
 * selectedPosition and refreshes the adapter. It then opens DuaDetailActivity with the position,
 * the tapped title and a FromFavourite flag.
 */
package com.selteria.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.lornetro.muslimduaseries.DuaDetailActivity;
import com.lornetro.muslimduaseries.GlobalClass;

class FavouriteClickListener implements AdapterView.OnItemClickListener {

    final FavouriteFragment favouriteFragment;
    FavouriteClickListener(FavouriteFragment favouritefragment)
    {
        super();
        this.favouriteFragment = favouritefragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {

        FavouriteFragment.selectedPosition = position;
        favouriteFragment.adapter.notifyDataSetChanged();
        Intent intent = new Intent(favouriteFragment.getActivity(),
                DuaDetailActivity.class);
        intent.putExtra("favduapositon", position);
        // The title comes from the shared globalApp.favouriteDuas, which FavouriteFragment refills
        // on resume, so position indexes the same list the adapter shows.
        intent.putExtra("duaTitle",
                (String) ((GlobalClass) favouriteFragment.getActivity()
                        .getApplicationContext()).favouriteDuas.get(position));
        intent.putExtra("FromFavourite", true);
        favouriteFragment.startActivity(intent);
    }
}
