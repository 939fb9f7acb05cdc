/*
 * Passes a settings broadcast on to its DuaViewFragment. The fragment then reloads the dua under
 * its stored title and restyles it with the current font sizes and typefaces from globalApp.
 */
package com.selteria.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class DuaViewReceiver extends BroadcastReceiver {

    final DuaViewFragment viewFragment;
    DuaViewReceiver(DuaViewFragment viewfragment)
    {
        super();
        this.viewFragment = viewfragment;
    }

    // Reloads the shown dua when the settings change
    @Override
    public void onReceive(Context context, Intent intent) {

        viewFragment.loadDua(viewFragment.duaTitle);
    }

}
