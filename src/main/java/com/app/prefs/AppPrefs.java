/*
 * Reads and writes two values in the "AndroidHivePref" shared preferences file: a database version
 * that defaults to 1 and a purchase flag that defaults to false. The constructor creates one
 * editor, and both setters reuse it. Each setter commits synchronously, so the value is stored
 * before the setter returns.
 */
package com.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPrefs {
    // Shared Preferences reference
    SharedPreferences prefs;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // int mode
    int mode = 0;

    public AppPrefs(Context context){
        this.context = context;
        prefs = this.context.getSharedPreferences(
                "AndroidHivePref", mode);
        editor = prefs.edit();
    }

    public int getDbVersion(){
        return prefs.getInt("dbVersion", 1);
    }

    public void setDbVersion(int dbVersion) {
        editor.putInt("dbVersion", dbVersion);
        editor.commit();
    }

    public void setPurchased(boolean isPurchased){
        editor.putBoolean("is_purchased", isPurchased);
        editor.commit();
    }

    public boolean isPurchased(){
        return prefs.getBoolean("is_purchased", false);
    }

}
