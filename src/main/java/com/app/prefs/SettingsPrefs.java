/*
 * Persists display and playback settings in the private "SettingsPref" shared preferences file.
 * Each getter supplies its own default when its key is absent. Each setter writes through the
 * single editor made in the constructor and commits synchronously. saveFontSettings writes the
 * font settings together, and getFontSettings reads them back together under the same four keys.
 */
package com.app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;

public class SettingsPrefs {
    // Shared Preferences reference
    SharedPreferences prefs;

    // Editor reference for Shared preferences
    SharedPreferences.Editor editor;

    // Context
    Context context;

    // int mode
    int mode = Context.MODE_PRIVATE;

    public SettingsPrefs(Context context){
        this.context = context;
        prefs = this.context.getSharedPreferences(
                "SettingsPref", mode);
        editor = prefs.edit();
    }

    public String getDevice(){
        // Returns "small" until setDevice stores another value.
        return prefs.getString("device", "small");
    }

    public void saveFontSettings(int faceArabic,int fontIndex, int arabicFontSize,int englishFontSize) {
        editor.putInt("faceArabic", faceArabic);
        editor.putInt("fontIndex", fontIndex);
        editor.putInt("arabicFontSize", arabicFontSize);
        editor.putInt("englishFontSize", englishFontSize);
        editor.commit();
    }

    public void setDevice(String device){
        editor.putString("device", device);
        editor.commit();
    }

    public void setDuaOpenFirstTime(boolean duaOpenFirstTime){
        editor.putBoolean("duaOpenFirstTime", duaOpenFirstTime);
        editor.commit();
    }

    public String getCounter(){
        // Returns "On-Play" until setCounter stores another value.
        return prefs.getString("counter", "On-Play");
    }

    public void setCounter(String counter){
        editor.putString("counter", counter);
        editor.commit();
    }

    public void setTransliteration(boolean isShowTransliteration){
        editor.putBoolean("transliteration", isShowTransliteration);
        editor.commit();
    }

    public void setTranslation(boolean isShowTranslation){
        editor.putBoolean("translation", isShowTranslation);
        editor.commit();
    }

    public boolean isDuaOpenFirstTime(){
        // Defaults to true, so the first-open state holds until setDuaOpenFirstTime(false) is
        // saved.
        return prefs.getBoolean("duaOpenFirstTime", true);
    }

    public boolean isTransliteration(){
        // Transliteration is off by default.
        return prefs.getBoolean("transliteration", false);
    }

    public boolean isTranslation(){
        // Translation is on by default.
        return prefs.getBoolean("translation", true);
    }

    // font settings, defaults: faceArabic = 1, fontIndex = 2, arabicFontSize = 1, englishFontSize = 1
    public HashMap getFontSettings(){
        // The map is raw-typed, and each value is an Integer boxed from getInt, so callers must
        // cast on retrieval; for example, (Integer) map.get("fontIndex") yields 2 when nothing has
        // been saved.
        HashMap fontSettings = new HashMap();
        fontSettings.put("faceArabic",prefs.getInt("faceArabic", 1));
        fontSettings.put("fontIndex",prefs.getInt("fontIndex", 2));
        fontSettings.put("arabicFontSize",prefs.getInt("arabicFontSize", 1));
        fontSettings.put("englishFontSize", prefs.getInt("englishFontSize", 1));

        return fontSettings;
    }


}
