/*
 * Shows a fixed "about" layout. Each time it resumes, it sets MainActivity's shared static menu
 * selection to entry 10 and puts "About Us" in the shared title bar.
 */
package com.selteria.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lornetro.muslimduaseries.MainActivity;
import com.lornetro.muslimduaseries.R;

public class AboutFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.about_fragment, container, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        MainActivity.lastSelected = 10;
        MainActivity.titleView.setText("About Us");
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
