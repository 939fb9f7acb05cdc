/*
 * Builds the list of dua titles for one category. onCreateView reads the category from the "Title"
 * argument, queries the database and copies each dua_title into duas, then binds them through
 * DuaListAdapter with a DuaListClickListener. On resume it clears MainActivity's menu selection,
 * shows the category as the title and scrolls to the last tapped row.
 */
package com.selteria.fragments;

import android.app.Activity;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lornetro.muslimduaseries.adapters.DuaListAdapter;
import com.app.dialog.DuaDatabase;
import com.lornetro.muslimduaseries.MainActivity;
import com.lornetro.muslimduaseries.R;

import java.util.ArrayList;

/**
 * Lists the duas of the category named by the "Title" argument. selectedPosition is static:
 * DuaListClickListener sets it, and onDestroy() resets it to -1.
 */
public class DuaListFragment extends Fragment {

    ListView listView;
    ArrayList duas = new ArrayList();
    DuaListAdapter adapter;
    String title;
    public static int selectedPosition = -1;
    public static Activity currentActivity = null;
    DuaDatabase duaDatabase;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View dualistView = inflater.inflate(R.layout.dualist_fragment, container, false);
        title = getArguments().getString("Title");

        duaDatabase = new DuaDatabase(getActivity());

        duaDatabase.open();
        // duas is a field that outlives the view, so without this a recreated view would append
        // the same titles again.
        duas.clear();

        Cursor myCursor = duaDatabase.getDuasByCategory(title);
        // moveToFirst returns false on an empty result, so a category with no match leaves duas
        // empty and skips the loop.
        if (myCursor.moveToFirst()) {
            do {
                duas.add(myCursor.getString(myCursor
                        .getColumnIndex("dua_title")));
            } while (myCursor.moveToNext());
        }
        myCursor.close();

        duaDatabase.close();

        listView = (ListView) dualistView.findViewById(R.id.duaListView);

        adapter = new DuaListAdapter(getActivity(), duas, true);

        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new DuaListClickListener(this));

        return dualistView;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The value -1 marks no menu entry as selected while this list is shown.
        MainActivity.lastSelected = -1;
        MainActivity.titleView.setText(title);
        adapter.notifyDataSetChanged();
        listView.setSelection(selectedPosition);

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        selectedPosition = -1;
    }

}
