/*
 * Shows one dua, looked up by the "duaTitle" argument: its title, Arabic text, translation and
 * transliteration. The text is styled with typefaces and font sizes held in the shared
 * GlobalClass, which also receives the loaded texts. onCreate must set up the database,
 * preferences and globalApp before onCreateView calls loadDua. A receiver registered on attach and
 * removed on detach calls loadDua again whenever a "SettingIntent" broadcast arrives. onResume
 * shows or hides the translation and transliteration, with their separators, according to the
 * saved settings.
 */
package com.selteria.fragments;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.app.dialog.DuaDatabase;
import com.app.prefs.SettingsPrefs;
import com.lornetro.arabic.ArabicTextFormatter;
import com.lornetro.muslimduaseries.GlobalClass;
import com.lornetro.muslimduaseries.R;

public class DuaViewFragment extends Fragment {

    TextView titleView, arabicView, translationView, transliterationView;
    View translationSeparator, transliterationSeparator;
    String translation, duaTransliteration, duaArabic, audioName, duaTitle;
    DuaDatabase duaDatabase;
    GlobalClass globalApp;
    SettingsPrefs settingsPreferences ;
    Boolean showTransliteration, showTranslation;


    /**
     * Registered on attach and unregistered in onDetach(). Both calls must use the same duaReceiver
     * instance.
     */
    private void registerSettingsReceiver() {

        IntentFilter filter = new IntentFilter();
        filter.addAction("SettingIntent");

        getActivity().registerReceiver(duaReceiver, filter);
    }

    /**
     * Created in the field initializer so it exists at construction, before onAttach registers it.
     * onAttach runs ahead of onCreate and onCreateView.
     */
    private BroadcastReceiver duaReceiver = new DuaViewReceiver(this);



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        duaTitle = getArguments().getString("duaTitle");
        // Inflated with a null parent, so the layout parameters of fragment_view's root element
        // are not resolved against the container.
        View view = inflater.inflate(R.layout.fragment_view, null);
        titleView = (TextView) view.findViewById(R.id.Title_Textview);
        arabicView = (TextView) view.findViewById(R.id.arabic_textview);
        translationView = (TextView) view
                .findViewById(R.id.Translation_TextView);
        transliterationView = (TextView) view
                .findViewById(R.id.transliteration_textView);
        translationSeparator = view.findViewById(R.id.view2);
        transliterationSeparator = view.findViewById(R.id.view1);
        // Called here and not in onCreate because loadDua writes into the views found just above.
        loadDua(duaTitle);

        return view;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        registerSettingsReceiver();

    }

    /**
     * Needs duaDatabase, globalApp and the views, so onCreate() and onCreateView must have run first.
     * Only the first matching row is used. If nothing matches, the fields keep their previous
     * values (null on first load) and are still pushed into globalApp and the views.
     */
    public void loadDua(String title) {
        duaDatabase.open();
        Cursor myCursor = duaDatabase.getDuaByTitle(title);
        if (myCursor.moveToNext()) {
            translation = myCursor.getString(myCursor.getColumnIndex("english_translation"));
            duaTransliteration = myCursor.getString(myCursor.getColumnIndex("dua_transliteration"));
            duaArabic = myCursor.getString(myCursor.getColumnIndex("dua_arabic")).replace("\n", "").replace("\"", "");
            audioName = myCursor.getString(myCursor.getColumnIndex("audio_name"));
        }
        myCursor.close();
        duaDatabase.close();
        // These live in the application object and are shared across the app, so each load
        // overwrites the previous dua's texts.
        globalApp.selectedDua = duaArabic;
        globalApp.selectedTranslation = translation;
        globalApp.selectedText = duaTransliteration;
        translationView.setTypeface(globalApp.robotoLightTypeface);
        transliterationView.setTypeface(globalApp.robotoLightTypeface);
        titleView.setTypeface(globalApp.robotoLightTypeface,Typeface.BOLD);
        // Arabic uses activeTypeface instead of the Roboto light face, so the font choice held in
        // globalApp applies to the Arabic text alone.
        arabicView.setTypeface(globalApp.activeTypeface);
        translationView.setTextColor(Color.parseColor("#6c7072"));
        transliterationView.setTextColor(Color.parseColor("#6c7072"));
        arabicView.setTextColor(Color.parseColor("#585C5E"));
        titleView.setTextColor(Color.parseColor("#6c7072"));
        titleView.setText(duaTitle);
        arabicView.setText(ArabicTextFormatter.format(duaArabic));
        translationView.setText(translation);
        transliterationView.setText(duaTransliteration);
        arabicView.setTextSize(globalApp.arabicFontSizeValue);
        translationView.setTextSize(globalApp.englishFontSizeValue);
        transliterationView.setTextSize(globalApp.englishFontSizeValue);
        // The title is drawn 3 sp larger than the other English text, because setTextSize with one
        // argument uses sp. For example, an englishFontSizeValue of 16 gives a title size of 19.
        titleView.setTextSize(globalApp.englishFontSizeValue + 3);


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        duaDatabase = new DuaDatabase(getActivity());
        settingsPreferences = new SettingsPrefs(getActivity());
        // The application object is cast to GlobalClass, which holds the typefaces, font sizes and
        // the selected dua.
        globalApp = (GlobalClass) getActivity().getApplicationContext();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so settings changed on another screen take effect when the user
        // comes back.
        showTransliteration = settingsPreferences.isTransliteration();
        showTranslation = settingsPreferences.isTranslation();



        // Each text view is hidden together with its separator so that no lone divider line is
        // left behind.
        if (showTransliteration == false) {
            transliterationView.setVisibility(View.GONE);
            transliterationSeparator.setVisibility(View.GONE);

        } else {
            transliterationView.setVisibility(View.VISIBLE);
            transliterationSeparator.setVisibility(View.VISIBLE);
        }
        if (showTranslation == false) {
            translationView.setVisibility(View.GONE);
            translationSeparator.setVisibility(View.GONE);
        } else {
            translationView.setVisibility(View.VISIBLE);
            translationSeparator.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        getActivity().unregisterReceiver(duaReceiver);
    }
}
