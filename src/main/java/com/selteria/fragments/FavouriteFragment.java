package com.selteria.fragments;

import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lornetro.muslimduaseries.adapters.DuaListAdapter;
import com.app.dialog.DuaDatabase;
import com.lornetro.muslimduaseries.GlobalClass;
import com.lornetro.muslimduaseries.MainActivity;
import com.lornetro.muslimduaseries.R;

/**
 * Lists favourite duas. The titles live in the shared globalApp.favouriteDuas, which is cleared
 * and refilled from the database on every onResume() call.
 */
public class FavouriteFragment extends Fragment {

    RelativeLayout separatorLine;
    DuaListAdapter adapter;
    GlobalClass globalApp;
    TextView noFavouritesText;
    public static int selectedPosition = -1;
    ListView listView;
    DuaDatabase duaDatabase;

    private void loadFavourites() {
        duaDatabase.open();
        // The shared list is cleared first so reloading never duplicates titles. The adapter and
        // FavouriteClickListener both read this same list.
        globalApp.favouriteDuas.clear();

        Cursor myCursor = duaDatabase.getFavourites();
        if (myCursor.moveToFirst()) {
            do {
                globalApp.favouriteDuas.add(myCursor.getString(myCursor
                        .getColumnIndex("dua_title")));
            } while (myCursor.moveToNext());
        }

        adapter = new DuaListAdapter(getActivity(), globalApp.favouriteDuas, false);
        myCursor.close();
        duaDatabase.close();

        // The new adapter is attached in both cases, so the list never keeps an old adapter over
        // the cleared shared list. With no rows, the message and separator show.
        listView.setAdapter(adapter);
        if (myCursor.getCount() == 0) {
            noFavouritesText.setVisibility(View.VISIBLE);
            separatorLine.setVisibility(View.VISIBLE);
            noFavouritesText.setTypeface(globalApp.robotoLightTypeface,
                    Typeface.BOLD);

        } else {
            noFavouritesText.setVisibility(View.GONE);
            separatorLine.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View favView = inflater.inflate(R.layout.favourite_fragment, container,
                false);
        listView = (ListView) favView.findViewById(R.id.favList);
        noFavouritesText = (TextView) favView.findViewById(R.id.no_fav);
        separatorLine = (RelativeLayout) favView.findViewById(R.id.seprator_line);
        duaDatabase = new DuaDatabase(getActivity());
        globalApp = (GlobalClass) getActivity().getApplicationContext();
        // Typefaces are loaded here, before loadFavourites applies robotoLightTypeface to the
        // empty-list message.
        globalApp.loadTypefaces(getActivity());
        listView.setOnItemClickListener(new FavouriteClickListener(this));
        return favView;
    }

    @Override
    public void onResume() {
        super.onResume();

        MainActivity.lastSelected = 3;
        MainActivity.titleView.setText("Favorite Duas");
        loadFavourites();
        // loadFavourites always assigns adapter, so this call never sees null.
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
        // Reset so a later onResume() does not scroll to a row from an earlier visit.
        selectedPosition = -1;
    }

}
