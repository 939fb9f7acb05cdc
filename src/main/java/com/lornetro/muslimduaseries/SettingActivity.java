/*
 * Settings screen for the Arabic font style and size, the transliteration and translation toggles,
 * and the counter mode. loadSettings reads everything from SettingsPrefs, picks size tables from
 * the application object by device size, and redraws the controls. The seek bar, style buttons,
 * toggles and spinner change only fields, and onPause writes those fields back through
 * saveSettings. A confirmed reset overwrites the fields with defaults and saves them at once. Ads
 * start hidden and are resumed, paused or destroyed only while the application reports that ads
 * are not removed.
 */
package com.lornetro.muslimduaseries;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.lornetro.muslimduaseries.ads.AdManager;
import com.app.prefs.AppPrefs;
import com.app.prefs.SettingsPrefs;
import com.app.dialog.ConfirmDialog;
import com.google.android.gms.ads.AdView;
import com.common.callback.ChoiceCallback;

import java.util.HashMap;

/**
 * Activity class for setting font size and style
 * 
 */
public class SettingActivity extends Activity implements SeekBar.OnSeekBarChangeListener,ChoiceCallback {
	/**
	 * Static handle to the current screen; onCreate sets it, onDestroy clears it, and the back tag
	 * (8) finishes the activity through it.
	 */
	public static Activity instance = null;
	/**
	 * A confirmed reset sets this to 1; nothing in this class reads or clears it.
	 */
	public static int resetFlag=0;
	ImageView transliterationToggle, translationToggle,adImage;
	RelativeLayout counterLayout, transliterationLayout, translationLayout;
	ImageButton backButton, styleButton1,styleButton2, styleButton3;
	Button resetButton;
	Spinner counterSpinner;
	TextView arabicText, counterText;
	SeekBar seekBar;
	Boolean transliterationOn,translationOn;
	String counterMode;
	SettingsPrefs settingsStore;
	/**
	 * faceArabic selects the typeface (1, 2 or 3), and fontIndex is the seek bar position used to
	 * index every size table.
	 */
	int faceArabic = 1, fontIndex;
	int arabicFontSize, englishFontSize;
	/**
	 * loadSettings overwrites this according to the stored device size name.
	 */
	int baseFontSize = 15;

	String[] counterOptions;
	/**
	 * These tables are indexed by fontIndex. selectedSizes points at style2Sizes or style3Sizes
	 * depending on faceArabic, and englishSizes points at the table for the device size.
	 */
	int[] style3Sizes,style2Sizes,selectedSizes,englishSizes;
	String sizeName;
	GlobalClass app;
	
	AdView adView;
	AdManager adHelper;
	
	/**
	 * Initialize and fetch references of components
	 */
	public void initViews() {
		// The typefaces must be loaded before loadSettings assigns them to the Arabic sample text.
		app.loadTypefaces(this);
		transliterationToggle = (ImageView) findViewById(R.id.img_transliteration);
		translationToggle = (ImageView) findViewById(R.id.img_translation);
		counterLayout = (RelativeLayout) findViewById(R.id.counterLayout);
		transliterationLayout = (RelativeLayout) findViewById(R.id.translitertionLayout);
		translationLayout = (RelativeLayout) findViewById(R.id.translationLayout);
		styleButton1 = (ImageButton) findViewById(R.id.btn_fstyle_1);
		styleButton2 = (ImageButton) findViewById(R.id.btn_fstyle_2);
		styleButton3 = (ImageButton) findViewById(R.id.btn_fstyle_3);
		backButton = (ImageButton) findViewById(R.id.backbtn);
		resetButton = (Button) findViewById(R.id.reset);
		counterSpinner = (Spinner) findViewById(R.id.spinner2);
		arabicText = (TextView) findViewById(R.id.txt_arabic);
		counterText = (TextView) findViewById(R.id.tv_counter);
		seekBar = (SeekBar) findViewById(R.id.seek_bar);
		// The listener is attached before loadSettings, so its setProgress call reaches
		// onProgressChanged whenever the stored index differs from the bar's current position.
		seekBar.setOnSeekBarChangeListener(this);
		loadSettings();
	}

	/**
	 * Callback function after selecting option from dialog
	 */
	@Override
	public void onResult(String title, int selected, boolean isConfirm) {
		// Acts only on the confirmed reset dialog; any other title or an unconfirmed result leaves
		// the settings unchanged.
		if (title.equals("Reset Settings") && isConfirm) {
			fontIndex = 1;
			faceArabic = 1;
			// With fontIndex 1, the sizes become selectedSizes[1] and englishSizes[1] from the
			// tables chosen by the last load; saveSettings then reloads and recomputes them from
			// the stored face and index.
			arabicFontSize = selectedSizes[fontIndex];
			englishFontSize = englishSizes[fontIndex];
			transliterationOn = false;
			translationOn = true;
			counterMode = "On-Play";
			resetFlag=1;
			saveSettings(counterMode, transliterationOn,translationOn,faceArabic, fontIndex, arabicFontSize, englishFontSize);
		}
	}

	/**
	 * Save settings to preference
	 * @param counter
	 * @param transliteration
	 * @param translation
	 * @param arabicFace
	 * @param fontIndex
	 * @param arabicSize
	 * @param englishSize
	 */
	public void saveSettings(String counter, Boolean transliteration, Boolean translation, int arabicFace,int fontIndex, int arabicSize, int englishSize) {
		settingsStore.setCounter(counterMode);
		settingsStore.setTransliteration(transliteration.booleanValue());
		settingsStore.setTranslation(translation.booleanValue());
		settingsStore.saveFontSettings(arabicFace,fontIndex, arabicSize, englishSize);
		// Reloading reads the preferences again and redraws every control, so the screen reflects
		// what was just stored.
		loadSettings();
	}

	/**
	 * Display reset dialog
	 */
	public void showResetDialog() {
		String dialogTitle = "Do you really want to reset settings to its default?";
		// Passing this as the callback sends the answer to onResult under the title 'Reset
		// Settings', which is the title onResult checks for.
		ConfirmDialog alertDialog = new ConfirmDialog(this, "Reset Settings", dialogTitle, null, 0, this, "OK", "Cancel");
		alertDialog.showDialog();
	}

	/**
	 * Load settings from preference
	 */
	public void loadSettings() {
		// A new SettingsPrefs is created on every load and replaces the store that saveSettings
		// uses.
		settingsStore = new SettingsPrefs(this);
		counterMode = settingsStore.getCounter();
		transliterationOn = settingsStore.isTransliteration();
		translationOn = settingsStore.isTranslation();
		sizeName = settingsStore.getDevice();
		HashMap<String, Integer> fontSettings = settingsStore.getFontSettings();
		// Unboxing these map values throws a NullPointerException if a key is missing.
		faceArabic = fontSettings.get("faceArabic");
		fontIndex = fontSettings.get("fontIndex");
		arabicFontSize = fontSettings.get("arabicFontSize");
		englishFontSize = fontSettings.get("englishFontSize");
		
		counterOptions = getResources().getStringArray(R.array.counterOptions);
		ArrayAdapter<CharSequence> counterAdapter = ArrayAdapter.createFromResource(this, R.array.counterOptions, R.layout.spinner_layout);
		counterSpinner.setAdapter(counterAdapter);
		// Any mode other than 'On-Play' selects the second spinner entry.
		if (counterMode.equals("On-Play")) {
			counterSpinner.setSelection(0);
		} else
			counterSpinner.setSelection(1);
		
		// The device name is written by the splash screen. Only 'small' and 'medium' are matched,
		// and any other value takes the large tables.
		if(sizeName.equals("small")){
			baseFontSize=40;
			style2Sizes=app.smallArabicSizes;
			style3Sizes=app.smallArabicSizesAlt;
			englishSizes=app.smallFontSizes;
		}else if(sizeName.equals("medium")){
			baseFontSize=50;
			style2Sizes= app.mediumArabicSizes;
			style3Sizes=app.mediumArabicSizesAlt;
			englishSizes= app.mediumFontSizes;
		}else{//large
			baseFontSize=30;
			style2Sizes= app.largeArabicSizes;
			style3Sizes=app.largeArabicSizesAlt;
			englishSizes= app.largeFontSizes;
		}
		
		// Faces 1 and 3 share style3Sizes; face 2 uses style2Sizes and adds 10 pixels of top
		// padding.
		if (faceArabic == 1) {
			selectedSizes=style3Sizes;
			arabicText.setTypeface(app.tradoTypeface);
			arabicText.setPadding(0, 0, 0, 0);
			styleButton1.setImageResource(R.drawable.style_selection_1);
			styleButton2.setImageResource(R.drawable.style_selector2);
			styleButton3.setImageResource(R.drawable.style_selector3);
		} else if (faceArabic == 2) {
			selectedSizes=style2Sizes;
			arabicText.setTypeface(app.anjaliTypeface);
			arabicText.setPadding(0, 10, 0, 0);
			styleButton1.setImageResource(R.drawable.style_selector1);
			styleButton2.setImageResource(R.drawable.style_selection_2);
			styleButton3.setImageResource(R.drawable.style_selector3);
		} else if (faceArabic == 3) {
			selectedSizes=style3Sizes;
			arabicText.setTypeface(app.noorehiraTypeface);
			arabicText.setPadding(0, 0, 0, 0);
			styleButton1.setImageResource(R.drawable.style_selector1);
			styleButton2.setImageResource(R.drawable.style_selector2);
			styleButton3.setImageResource(R.drawable.style_selection_3);
		}
		// For example, with face 2 and fontIndex 2 the Arabic size is style2Sizes[2] and the
		// English size is englishSizes[2], so fontIndex must be within both tables.
		arabicFontSize=selectedSizes[fontIndex];
		englishFontSize=englishSizes[fontIndex];
		arabicText.setTextSize(arabicFontSize);
		seekBar.setProgress(fontIndex);
		
		if (transliterationOn) {
			transliterationToggle.setBackgroundResource(R.drawable.img_on);
		} else
			transliterationToggle.setBackgroundResource(R.drawable.img_off);
		if (translationOn) {
			translationToggle.setBackgroundResource(R.drawable.img_on);
		} else
			translationToggle.setBackgroundResource(R.drawable.img_off);
	}

	/**
	 * Click listener for style selectors, backbutton, reset button
	 * @param view
	 */
	public void onButtonClick(View view) {
		// Each view's tag holds its action number: 2 transliteration, 3 to 5 styles 1 to 3, 6
		// reset, 7 translation, 8 back. Other numbers do nothing, and a non-numeric tag throws
		// NumberFormatException.
		int tagId=Integer.parseInt(view.getTag().toString());
		switch(tagId){
		case 2:
			// The toggles change only the field and the icon; onPause stores them.
			if (transliterationOn) {
				transliterationOn = false;
				transliterationToggle.setBackgroundResource(R.drawable.img_off);
			} else {
				transliterationOn = true;
				transliterationToggle.setBackgroundResource(R.drawable.img_on);
			} 
			break;
		case 3:
			// A style change keeps fontIndex and reads the Arabic size from the new table;
			// englishFontSize is not recomputed here.
			faceArabic = 1;
			selectedSizes=style3Sizes;
			arabicFontSize=selectedSizes[fontIndex];
			arabicText.setTextSize(arabicFontSize);
			arabicText.setPadding(0, 0, 0, 0);
			arabicText.setTypeface(app.tradoTypeface);
			styleButton1.setImageResource(R.drawable.style_selection_1);
			styleButton2.setImageResource(R.drawable.style_selector2);
			styleButton3.setImageResource(R.drawable.style_selector3);
			break;
		case 4:
			faceArabic = 2;
			selectedSizes=style2Sizes;
			arabicFontSize=selectedSizes[fontIndex];
			arabicText.setPadding(0, 10, 0, 0);
			arabicText.setTextSize(arabicFontSize);
			arabicText.setTypeface(app.anjaliTypeface);
			styleButton1.setImageResource(R.drawable.style_selector1);
			styleButton2.setImageResource(R.drawable.style_selection_2);
			styleButton3.setImageResource(R.drawable.style_selector3);
			break;
		case 5:
			faceArabic = 3;
			selectedSizes=style3Sizes;
			arabicFontSize=selectedSizes[fontIndex];
			arabicText.setTextSize(arabicFontSize);
			arabicText.setPadding(0, 0, 0, 0);
			arabicText.setTypeface(app.noorehiraTypeface);
			styleButton3.setImageResource(R.drawable.style_selection_3);
			styleButton2.setImageResource(R.drawable.style_selector2);
			styleButton1.setImageResource(R.drawable.style_selector1);
			break;
		case 6:
			showResetDialog();
			break;
		case 7:
			if (translationOn) {
				translationOn = false;
				translationToggle.setBackgroundResource(R.drawable.img_off);
			} else {
				translationOn = true;
				translationToggle.setBackgroundResource(R.drawable.img_on);
			} 
			break;
		case 8:
			// This finishes the activity through the static handle, which refers to this activity
			// while it is alive.
			instance.finish();
			break;
			
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_setting);
		instance = this;
		app = (GlobalClass) getApplication();
		adImage=(ImageView)findViewById(R.id.adimg);
		adView=(AdView)findViewById(R.id.adView);
		adImage.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
		adHelper = new AdManager(this,adView);
		initViews();
		// The listener is attached after initViews, so the adapter set in loadSettings is already
		// in place.
		counterSpinner.setOnItemSelectedListener(new SpinnerSelectionListener(this));
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The static handle is cleared only if it still points to this activity, so a newer
		// instance created first keeps its handle.
		if(instance == this) instance = null;
		if(!((GlobalClass)getApplication()).adsRemoved){
			adHelper.destroy();
		}
	}

	@Override
	protected void onPause() {
		// Saving on pause persists the in-memory changes from the toggles, styles, seek bar and
		// spinner, and saveSettings reloads them into the views.
		saveSettings(counterMode,transliterationOn,translationOn,faceArabic, fontIndex, arabicFontSize, englishFontSize);
		super.onPause();
		if(!((GlobalClass)getApplication()).adsRemoved){
			adHelper.pause();
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// If the application has no billing helper yet, one is created from AppPrefs, and its
		// purchase flag decides adsRemoved.
		if(((GlobalClass) getApplication()).billingHelper==null){
			((GlobalClass) getApplication()).billingHelper=new AppPrefs(getApplicationContext());
			((GlobalClass)getApplication()).adsRemoved=((GlobalClass)getApplication()).billingHelper.isPurchased();
		}
		if(((GlobalClass)getApplication()).adsRemoved){
			adImage.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
		}else{
			adHelper.resume();
		}
	}
	/**
	 * Callback function for seekbar
	 */
	@Override
	public void onProgressChanged(SeekBar seekBar, int progress,boolean fromUser) {
		// Every seek bar change, including setProgress from loadSettings, recomputes both sizes
		// from the current tables, so progress must stay within their length.
		fontIndex = progress;
		arabicFontSize=selectedSizes[fontIndex];
		englishFontSize=englishSizes[fontIndex];
		arabicText.setTextSize(arabicFontSize);
	}

	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
	}

	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
	}
}
