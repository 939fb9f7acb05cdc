/*
 * Handles taps on the category grid. It replaces the main content area with a dua list for the
 * tapped category, chosen by grid position, and records the change on the back stack.
 */
package com.selteria.fragments;

import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.AdapterView;

import com.lornetro.muslimduaseries.R;

class CategoryClickListener implements
        AdapterView.OnItemClickListener {

    final CategoryFragment categoryFragment;
    CategoryClickListener(CategoryFragment categoryfragment)
    {
        super();
        this.categoryFragment = categoryfragment;
    }

    @Override
    public void onItemClick(AdapterView parent, View v, final int position, long id) {
        FragmentTransaction fragmentTransaction = categoryFragment.getActivity()
                .getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.main_content, CategoryFragment.newInstance(position));
        // The back stack entry makes Back return to the grid instead of leaving the activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }
}
