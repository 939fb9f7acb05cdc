/*
 * Holds state shared across the app's screens: the favourites list, the loaded typefaces, the
 * chosen font sizes and the ad-removal flag. loadTypefaces reads the font files from assets. The
 * size tables are six-entry rows indexed by the font index, and DuaDetailActivity picks a row by
 * text size and writes the resulting sizes back here.
 */
package com.lornetro.muslimduaseries;

import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;

import com.app.prefs.AppPrefs;

import java.util.ArrayList;

public class GlobalClass extends Application {
    
    /**
     * DuaDetailActivity adds and removes titles here in place when toggling favourites.
     */
    public ArrayList favouriteDuas = new ArrayList();
    public Typeface activeTypeface, tradoTypeface, anjaliTypeface, noorehiraTypeface, robotoLightTypeface;
    public String selectedDua = "", selectedAudio = "", selectedText = "", selectedTranslation = "";
    public Integer englishFontSizeValue, arabicFontSizeValue;
    
    /**
     * Stays null until an activity's onResume creates it and sets adsRemoved.
     */
    AppPrefs billingHelper = null;
    public boolean adsRemoved = false;
    
    /**
     * Creates fresh typefaces on each call and resets activeTypeface to trado, so the face choice
     * must be made after this.
     */
    public void loadTypefaces(Context context) {
    	activeTypeface = Typeface.createFromAsset(context.getAssets(), "trado.ttf");
    	tradoTypeface = Typeface.createFromAsset(context.getAssets(), "trado.ttf");
    	anjaliTypeface = Typeface.createFromAsset(context.getAssets(), "AnjaliOldLipi.ttf");
    	noorehiraTypeface = Typeface.createFromAsset(context.getAssets(), "noorehira.ttf");
    	robotoLightTypeface = Typeface.createFromAsset(context.getAssets(), "Roboto_Light.ttf");
    }
    
    /**
     * Every table has six entries, so a font index must be between 0 and 5; the Alt tables are
     * used with the trado face.
     */
    public final int[] smallArabicSizes = new int[] {26, 28, 30, 32, 34, 36};
    public final int[] smallArabicSizesAlt = new int[] {32, 34, 36, 38, 40, 42};
    public final int[] smallFontSizes = new int[] {14, 16, 18, 20, 22, 24};
    
    public final int[] mediumArabicSizes = new int[] {38, 43, 53, 56, 59, 62};
    public final int[] mediumArabicSizesAlt = new int[] {56, 59, 62, 65, 68, 71};
    public final int[] mediumFontSizes = new int[] {26, 28, 33, 41, 44, 47};
    
    public final int[] largeArabicSizes = new int[] {41, 47, 53, 57, 61, 65};
    public final int[] largeArabicSizesAlt = new int[] {58, 62, 66, 70, 74, 78};
    public final int[] largeFontSizes = new int[] {20, 24, 30, 34, 38, 42};
}
