/*
 * Shows the dua categories as a grid of icons with labels, and GridAdapter pairs the icon list
 * with the labels array by index. A tap goes through CategoryClickListener, which passes the
 * tapped position to newInstance. That position also picks the label used as the category title
 * for the dua list. On resume the fragment records menu entry 2 and sets the shared title.
 */
package com.selteria.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;

import com.lornetro.muslimduaseries.adapters.GridAdapter;
import com.lornetro.muslimduaseries.MainActivity;
import com.lornetro.muslimduaseries.R;

import java.util.ArrayList;

public class CategoryFragment extends Fragment {

    GridView gridView;
    ArrayList imageIds = new ArrayList();
    /**
     * Order matters because grid position i maps to labels[i]. That string becomes the "Title"
     * argument, and DuaListFragment queries the database by category with it, so each text must
     * match a stored category name.
     */
    public static String labels[] = {
            "Morning/Evening",
            "Restroom",
            "Prayer",
            "Eat/Drink",
            "Dressing",
            "Travelling",
            "Family",
            "Home",
            "Blessings",
            "Protection",
            "Forgiveness",
            "Fasting",
            "Hajj & Umrah",
            "Funeral/Grave",
            "40 Rabanas",
            "Animal",
            "Rain",
            "Random"
    };

    /**
     * Adds the 18 icons in label order, after clearing those of an earlier view. Index i pairs with
     * labels[i], so an icon added or moved here shifts every pairing after it.
     */
    private void populateImageIds() {
        imageIds.clear();
        imageIds.add(R.drawable.g_item14);
        imageIds.add(R.drawable.g_item21);
        imageIds.add(R.drawable.g_item16);
        imageIds.add(R.drawable.g_item6);
        imageIds.add(R.drawable.g_item5);
        imageIds.add(R.drawable.g_item22);
        imageIds.add(R.drawable.g_item7);
        imageIds.add(R.drawable.g_item11);
        imageIds.add(R.drawable.g_item2);
        imageIds.add(R.drawable.g_item17);
        imageIds.add(R.drawable.g_item9);
        imageIds.add(R.drawable.g_item8);
        imageIds.add(R.drawable.g_item24);
        imageIds.add(R.drawable.g_item10);
        imageIds.add(R.drawable.g_item18);
        imageIds.add(R.drawable.g_item1);
        imageIds.add(R.drawable.g_item19);
        imageIds.add(R.drawable.g_item20);
    }

    /**
     * Returns a DuaListFragment, not a CategoryFragment, carrying the label at num under "Title".
     * A num outside 0..17 throws ArrayIndexOutOfBoundsException. For example, num 2 gives a Title
     * of "Prayer".
     */
    public static DuaListFragment newInstance(int num) {
        Bundle args = new Bundle();
        args.putString("Title", labels[num]);
        DuaListFragment fragment = new DuaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.grid_layout, container,
                false);
        gridView = (GridView) rootView.findViewById(R.id.gridView1);
        // This must run before the adapter is built. The clear inside it stops a recreated view
        // from ending up with 36 icons.
        populateImageIds();
        GridAdapter adapter = new GridAdapter(getActivity(), imageIds,
                labels);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new CategoryClickListener(this));
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.lastSelected = 2;
        MainActivity.titleView.setText("Dua Categories");
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
