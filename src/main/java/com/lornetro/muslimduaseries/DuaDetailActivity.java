/*
 * Shows one dua in a swipeable pager, with a header and footer of controls for audio playback, a
 * per-dua repeat counter, favourites, sharing and reference info. The header and footer slide away
 * 1.5 seconds after the screen opens or playback starts. buttonClick dispatches on the numeric tag
 * of the tapped view, and onClick handles the counter dialog's digit buttons. Each query opens
 * DuaDatabase and closes it again afterwards. initViews looks up views first and then loads
 * favourite status, preferences, counter and audio before building the pager. Text settings are
 * written into the shared GlobalClass, and onResume reapplies them after the settings screen
 * returns.
 */
package com.lornetro.muslimduaseries;

import android.app.Dialog;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.lornetro.muslimduaseries.adapters.DuaPagerAdapter;
import com.lornetro.muslimduaseries.ads.AdManager;
import com.app.dialog.DuaDatabase;
import com.app.dialog.ConfirmDialog;
import com.app.prefs.AppPrefs;
import com.app.prefs.SettingsPrefs;
import com.common.callback.ChoiceCallback;

import java.util.ArrayList;
import java.util.HashMap;

public class DuaDetailActivity extends FragmentActivity implements View.OnClickListener, Animation.AnimationListener, ChoiceCallback {
	DuaDatabase database;
	SettingsPrefs settingsPrefs;
	GlobalClass app;
	/**
	 * position indexes duasList and favPosition indexes favouriteDuas; audioResId is the raw
	 * resource id, which is 0 when no resource has the dua's audio name.
	 */
	int position, favPosition, audioResId;
	/**
	 * headerVisible also gates buttonClick, so taps are ignored while the controls are hidden.
	 * shareDone, infoShown and settingsOpened stop a second launch of the same screen, and
	 * onResume resets them.
	 */
	boolean isFavourite = false, isPlaying = false, fromFavourite, showTranslation, showTransliteration, extraFlag = false, headerVisible = true, skipHeaderToggle = false, shareDone = false, infoShown = false;
	String duaTitle, audioName, playMode = "On-Play", textSize;
	/**
	 * favouriteDuas is this screen's snapshot of app.favouriteDuas, taken in initViews and used as
	 * the pager's list when opened from favourites.
	 */
	ArrayList duasList = new ArrayList(), favouriteDuas = new ArrayList(), savedDuas = new ArrayList();
	int faceArabic, fontIndex, arabicFontSize, englishFontSize;
	
	ImageButton favouriteButton, playButton, stopButton, counterButton, backButton;
	LinearLayout headerLayout, footerLayout;
	TextView titleView, counterText;
	MediaPlayer mediaPlayer;
	ViewPager viewPager;
	DuaPagerAdapter pagerAdapter;
	/**
	 * The three digits are the counter dialog's editing state; counter is the saved repetition
	 * count for the current dua.
	 */
	int hundredsDigit = 0, tensDigit = 0, onesDigit = 0, counter = 0, textLimit = 15;
	Dialog counterDialog;
	boolean resumeFlag = false;
	ConfirmDialog messageDialog;
	TextView hundredsDigitView, tensDigitView, onesDigitView;
	public boolean settingsOpened = false;	
	
	/**
	 * Reads the favourite column for the title and sets the star icon to match, so it both answers
	 * the query and refreshes the button; only the exact value "yes" counts as a favourite.
	 */
	final boolean isFavourite(String name) {
		database.open();
		String value = null;
		boolean result = false;
		Cursor cursor = database.getFavourite(name);
		if(cursor.moveToNext()) {
			value = cursor.getString(cursor.getColumnIndex("favourite"));
		}
		cursor.close();
		
		database.close();
		
		if(value.equals("yes")) {
			favouriteButton.setImageResource(R.drawable.favourite_hover);
			result = true;
		} else {
			favouriteButton.setImageResource(R.drawable.favourite);
			result = false;
		}
		return result;
	}
	
	/**
	 * Builds the reference text for the current dua; an additional_info value of "na" means there
	 * is none, so only the reference is shown.
	 */
	private void showAdditionalInfo() {
		String additionalInfo = "", reference = "";
		
		database.open();
		
		Cursor cursor = database.getAdditionalInfo(duaTitle);
		
		if(cursor.moveToNext()) {
			additionalInfo = cursor.getString(cursor.getColumnIndex("additional_info"));
			reference = cursor.getString(cursor.getColumnIndex("reference"));
		}
		cursor.close();
		
		database.close();

		String message = "";
		
		if(!additionalInfo.equals("na")) {
			message = additionalInfo + "\n" + "\n" + "REFERENCE: " + "\n" + reference;			
		} else {
			message = "REFERENCE: " + "\n" + reference;
		}
		
		// The dialog title is also the key onResult matches to clear infoShown when the user
		// confirms.
		messageDialog = new ConfirmDialog(this, "Additional Information", message, null, 0, this, "OK", null);
		messageDialog.showDialog();
	}

	/**
	 * Flips isPlaying first, so the branch below acts on the new state: true starts playback,
	 * false pauses it.
	 */
	final void toggleAudio() {
		if(isPlaying) {
			isPlaying = false;
		} else {
			isPlaying = true;
		}
		
		if(isPlaying) {
			// getIdentifier returns 0 when no raw resource has that name, and MediaPlayer.create
			// returns null when the audio can't be opened; then nothing is started.
			if(audioResId <= 0 || mediaPlayer == null) {
				Toast.makeText(this, "Audio Not Found", Toast.LENGTH_LONG).show();
			}
			else {
				stopButton.setEnabled(true);
				stopButton.setImageResource(R.drawable.stop);
				playButton.setImageResource(R.drawable.pause);
				mediaPlayer.start();
				// skipHeaderToggle skips scheduling the delayed header toggle exactly once, then clears
				// itself.
				if(skipHeaderToggle) {
					skipHeaderToggle = false;
				} else {
					toggleHeaderFooterDelayed();
				}
				// The completion listener is registered again on every start, on whichever player
				// is current.
				mediaPlayer.setOnCompletionListener(new PlaybackCompletionListener(this));
			}
		} else {
			if(mediaPlayer != null && mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				playButton.setImageResource(R.drawable.play);
				stopButton.setEnabled(true);
				stopButton.setImageResource(R.drawable.stop);
				// Pausing persists the counter, so the count survives leaving the screen.
				saveCounter(counter);
			}
		}
	}
	
	/**
	 * Rewinds to the start without releasing the player, so the same player can play again from 0;
	 * the stop button stays disabled until the next play. The counter is saved even when there is
	 * no player.
	 */
	private void resetAudio() {
		if(mediaPlayer != null) {
			if(mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				mediaPlayer.seekTo(0);
			} else {
				mediaPlayer.seekTo(0);
			}
			playButton.setImageResource(R.drawable.play);
			stopButton.setEnabled(false);
			stopButton.setImageResource(R.drawable.stop);
			isPlaying = false;
		}
		database.open();
		database.updateCounter(counter, duaTitle);
		database.close();
	}
	
	/**
	 * Looks up audio_name for the title and resolves it to a raw resource by name. If no row
	 * matches, audioName keeps the value it already held.
	 */
	final void loadAudio() {
		database.open();
		Cursor cursor = database.getDuaByTitle(duaTitle);
		if(cursor.moveToNext()) {
			audioName = cursor.getString(cursor.getColumnIndex("audio_name"));
		}
		cursor.close();
		database.close();
		
		if(audioName != null) {
			audioResId = getResources().getIdentifier(audioName, "raw", getPackageName());
			// Frees the player created in initViews, or the previous one, before a new one
			// replaces the reference.
			releaseAudio();
			mediaPlayer = MediaPlayer.create(this, audioResId);
		} else {
			Toast.makeText(this, "No Audio Available", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Each font entry is unboxed into an int, so the map must hold all four keys.
	 */
	private void loadPreferences() {
		playMode = settingsPrefs.getCounter();
		showTranslation = settingsPrefs.isTransliteration();
		showTransliteration = settingsPrefs.isTranslation();
		textSize = settingsPrefs.getDevice();
		HashMap<String, Integer> fontSettings = settingsPrefs.getFontSettings();
		faceArabic = fontSettings.get("faceArabic");
		fontIndex = fontSettings.get("fontIndex");
		arabicFontSize = fontSettings.get("arabicFontSize");
		englishFontSize =  fontSettings.get("englishFontSize");
	}
	
	/**
	 * Picks the size tables by textSize, then the column by fontIndex, and stores the results on
	 * the shared GlobalClass. Example: "medium", fontIndex 2 and faceArabic 1 give
	 * englishFontSizeValue 33 and arabicFontSizeValue 62 (mediumArabicSizesAlt[2]).
	 */
	private void applyTextSettings() {
		((GlobalClass) getApplication()).loadTypefaces(this);
    	int[] arabicFontSizes = new int[] {};
    	int[] arabicFontSizesAlt = new int[] {};
    	
    	// -1 means no font index is set; index 2 is the middle of the six-entry tables used below.
    	if(fontIndex == -1) {
    		fontIndex = 2;
    	}
    	
    	if(textSize.equals("small")) {
    		textLimit = 40;
    		arabicFontSizes = app.smallArabicSizes;
    		arabicFontSizesAlt = app.smallArabicSizesAlt;
    		app.englishFontSizeValue = app.smallFontSizes[fontIndex];
    	} else if(textSize.equals("medium")) {
    		textLimit = 50;
    		arabicFontSizes = app.mediumArabicSizes;
    		arabicFontSizesAlt = app.mediumArabicSizesAlt;
    		app.englishFontSizeValue = app.mediumFontSizes[fontIndex];
    	} else if(textSize.equals("large")) {
    		arabicFontSizes = app.largeArabicSizes;
    		arabicFontSizesAlt = app.largeArabicSizesAlt;
    		app.englishFontSizeValue = app.largeFontSizes[fontIndex];
    	}
    	
    	// Face 1 takes its size from the Alt table; faces 2 and 3 share the regular table.
    	if(faceArabic == 1) {
    		app.activeTypeface = app.tradoTypeface;
    		app.arabicFontSizeValue = arabicFontSizesAlt[fontIndex];
    	} else if(faceArabic == 2) {
    		app.activeTypeface = app.anjaliTypeface;
    		app.arabicFontSizeValue = arabicFontSizes[fontIndex];
    	} else if(faceArabic == 3) {
    		app.activeTypeface = app.noorehiraTypeface;
    		app.arabicFontSizeValue = arabicFontSizes[fontIndex];    		
    	}
    }
	
	private void toggleHeaderFooterDelayed() {
		// The Handler is created on the calling thread, and the toggle runs 1500 ms later.
		new Handler().postDelayed(new HeaderFooterToggleRunnable(this), 1500);
	}
	
	/**
	 * Writes the count for the current title and updates the counter icon and label; a count of
	 * zero or less clears the label.
	 */
	public void saveCounter(int counter) {
		database.open();
		database.updateCounter(counter, duaTitle);
		
		if(counter > 0) {
			counterButton.setImageResource(R.drawable.counter_set);
			counterText.setText("" + counter);
		} else {
			counterButton.setImageResource(R.drawable.counter);
			counterText.setText("");
		}
		
		database.close();
	}
	
	@Override
	public void onResult(String dialogName, int selected, boolean isConfirm) {
		if(dialogName.equals("Additional Information")) {
			if(isConfirm) {
				infoShown = false;
			}
		}
	}

	/**
	 * Tags map as 1 back, 2 settings, 3 favourite, 5 counter, 6 play/pause, 7 stop, 8 share and 9
	 * info. Each tag must parse as an int.
	 */
	public void buttonClick(View view) {
		if(headerVisible) {
			switch (Integer.parseInt(view.getTag().toString())) {
			case 1:
				finish();
				// Releases the player right away instead of waiting for onDestroy.
				releaseAudio();
				break;
			
			case 2:
				if(!settingsOpened) {
					Intent i = new Intent(this, SettingActivity.class);
					startActivity(i);
					settingsOpened = true;
				}
				break;
				
			case 3:
				// Opened from the full list: reads the stored state and writes its opposite.
				if(!fromFavourite) {
					isFavourite = isFavourite(duaTitle);
					database.open();
					if(isFavourite) {
						database.setFavourite("no", duaTitle);
						favouriteButton.setImageResource(R.drawable.favourite);
					} else {
						database.setFavourite("yes", duaTitle);
						favouriteButton.setImageResource(R.drawable.favourite_hover);
					}
					database.close();
				} else {
					database.open();
					// Changes the app-wide favourites list, not this screen's copy, so the pager's
					// list stays the same. The title is removed by value, since earlier removals shift
					// the app-wide list's indexes.
					if(app.favouriteDuas.contains(favouriteDuas.get(favPosition))) {
						app.favouriteDuas.remove(favouriteDuas.get(favPosition));
						database.setFavourite("no", duaTitle);
						favouriteButton.setImageResource(R.drawable.favourite);
					} else {
						app.favouriteDuas.add((String) favouriteDuas.get(favPosition));
						database.setFavourite("yes", duaTitle);
						favouriteButton.setImageResource(R.drawable.favourite_hover);
					}
					database.close();
				}
				break;
				
			case 5:
				// A count of 0 means none is set, so the user is told to long-press instead.
				if(counter == 0) {
					messageDialog = new ConfirmDialog(this, "Set Counter", "Tap & Hold to set counter.", null, 0, this, "OK", null);
					messageDialog.showDialog();
				} else {
					// In "On-Manual" mode each tap counts one repetition down, e.g. 3 becomes 2;
					// other modes only save the count again.
					if(playMode.equals("On-Manual")) {
						if(counter > 0) {
							counter--;
							counterText.setText("" + counter);
						}
					}
					saveCounter(counter);
				}
				break;
				
			case 6:
				// Reloads the stored count before play or pause, so toggleAudio saves the current
				// value.
				loadCounter();
				toggleAudio();
				break;
				
			case 7:
				resetAudio();
				break;
				
			case 8:
				if(!shareDone) {
					shareDua();
				}
				break;
				
			case 9:
				if(!infoShown) {
					infoShown = true;
					showAdditionalInfo();
				}
				break;
			}
		}
	}

	public void initViews() {
		app = (GlobalClass) getApplication();
		app.loadTypefaces(this);
		favouriteDuas.clear();
		duaTitle = getIntent().getStringExtra("duaTitle");
		duasList = getIntent().getStringArrayListExtra("duasList");
		position = getIntent().getIntExtra("positon", 0);
		favPosition = getIntent().getIntExtra("favduapositon", 0);
		fromFavourite = getIntent().getBooleanExtra("FromFavourite", false);
		// The snapshot is taken after clear(), so reopening the screen does not duplicate entries.
		favouriteDuas.addAll(app.favouriteDuas);
		
		database = new DuaDatabase(this);
		
		// An empty player, released by loadAudio before it creates one for the dua's audio.
		mediaPlayer = new MediaPlayer();
		settingsPrefs = new SettingsPrefs(this);
		
		// On the first opening a calibration overlay is shown, and its OK button hides it.
		if(settingsPrefs.isDuaOpenFirstTime()) {
			LinearLayout calibrationLayout = (LinearLayout) findViewById(R.id.calibrationlayout);
			calibrationLayout.setVisibility(View.VISIBLE);
			
			Button okBtn = (Button) findViewById(R.id.ok);

			okBtn.setOnClickListener(new HideLayoutClickListener(this, calibrationLayout));
		}

		favouriteButton = (ImageButton) findViewById(R.id.favourite);
		playButton = (ImageButton) findViewById(R.id.play);
		stopButton = (ImageButton) findViewById(R.id.stop);
		counterButton = (ImageButton) findViewById(R.id.counter);
		backButton = (ImageButton) findViewById(R.id.backbtn);
		headerLayout = (LinearLayout) findViewById(R.id.header);
		// Keeps the header drawn above the pager.
		headerLayout.bringToFront();
		footerLayout = (LinearLayout) findViewById(R.id.footerLayout);
		counterText = (TextView) findViewById(R.id.countrText);
		
		titleView = (TextView) findViewById(R.id.textView5);
		
		titleView.setTypeface(app.robotoLightTypeface, Typeface.BOLD);
		titleView.setText(duaTitle);
		titleView.setSelected(true);
		stopButton.setEnabled(false);
		stopButton.setImageResource(R.drawable.stop);
		// These calls set button icons and labels, so the views above must be found first.
		isFavourite = isFavourite(duaTitle);
		loadPreferences();
		loadCounter();
		loadAudio();
		
		toggleHeaderFooterDelayed();
		
		// Must follow loadPreferences, which supplies textSize, fontIndex and faceArabic.
		applyTextSettings();
		
		viewPager = (ViewPager) findViewById(R.id.viewpager);
		
		// fromFavourite chooses both the pager's list and which index opens first.
		if(!fromFavourite) {
			pagerAdapter = new DuaPagerAdapter(getSupportFragmentManager(), duasList);
		} else {
			pagerAdapter = new DuaPagerAdapter(getSupportFragmentManager(), favouriteDuas);
		}
		
		viewPager.setAdapter(pagerAdapter);
		
		if(!fromFavourite) {
			viewPager.setCurrentItem(position);
		} else {
			viewPager.setCurrentItem(favPosition);
		}
	}
	
	/**
	 * Releases the player and nulls the field, so every later null check skips it, then resets
	 * play and stop.
	 */
	public void releaseAudio() {
		if(mediaPlayer != null) {
			if(mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				mediaPlayer.release();
				mediaPlayer = null;
			} else {
				mediaPlayer.release();
				mediaPlayer = null;
			}
			playButton.setImageResource(R.drawable.play);
			stopButton.setEnabled(false);
			stopButton.setImageResource(R.drawable.stop);
		}
	}
	
	/**
	 * Sends the title, Arabic text, translation and transliteration as plain text through a
	 * chooser; if no row matches, each text part is an empty string.
	 */
	public void shareDua() {
		database.open();
		
		Cursor cursor = database.getDuaByTitle(duaTitle);
		
		String duaArabictext, duaTransliteration, duaTranslation;
		
		duaArabictext = duaTransliteration = duaTranslation = "";
		
		if(cursor.moveToNext()) {
			duaTranslation = cursor.getString(cursor.getColumnIndex("english_translation"));
			duaTransliteration = cursor.getString(cursor.getColumnIndex("dua_transliteration"));

			duaArabictext = cursor.getString(cursor.getColumnIndex("dua_arabic"));
		}
		cursor.close();
		
		database.close();
		
		Intent sendIntent = new Intent();
		sendIntent.setAction(Intent.ACTION_SEND);
		
		sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Muslim Dua Now");
		sendIntent.putExtra(Intent.EXTRA_TEXT, "DuaTitle:" + "\n" + duaTitle + "\n" + "\n" + 
					  "Dua:" + "\n" + duaArabictext + "\n" + "\n" +
					  "Translation:" + "\n" +duaTranslation + "\n" + "\n" + 
					  "Transliteration:" + "\n" +  duaTransliteration);
		
		sendIntent.setType("text/plain");
		startActivity(Intent.createChooser(sendIntent, "Share via"));
		// Blocks further shares until onResume clears the flag.
		shareDone = true;
	}
	
	/**
	 * Reads the stored count for the title; if no row matches, counter keeps its previous value.
	 */
	public void loadCounter() {
		database.open();
		Cursor cursor = database.getCounter(duaTitle);
		if(cursor.moveToNext()) {
			counter = cursor.getInt(cursor.getColumnIndex("counter"));
		}
		cursor.close();
		database.close();
		
		if(counter > 0) {
			counterButton.setImageResource(R.drawable.counter_set);
			counterText.setText("" + counter);
		} else {
			counterButton.setImageResource(R.drawable.counter);
			counterText.setText("");
		}
	}

	public void toggleHeaderFooter() {
		// Offsets are multiples of the view's own height. Hiding moves the header up 5 heights and
		// the footer down 5.2 heights over 800 ms. Showing slides them in from 1 height above and
		// 1.2 below over 300 ms.
		Animation headerHideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -5);

		Animation footerHideAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 5.2f);

		Animation headerShowAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, -1, Animation.RELATIVE_TO_SELF, 0);

		Animation footerShowAnimation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1.2f, Animation.RELATIVE_TO_SELF, 0);
		
		headerHideAnimation.setDuration(800);
		headerHideAnimation.setAnimationListener(this);
		
		footerHideAnimation.setDuration(800);
		footerHideAnimation.setAnimationListener(this);
		
		headerShowAnimation.setDuration(300);
		headerShowAnimation.setAnimationListener(this);
		
		footerShowAnimation.setDuration(300);
		footerShowAnimation.setAnimationListener(this);

		// headerVisible flips here, so buttonClick starts or stops ignoring taps at once.
		if (headerVisible) {
			headerLayout.startAnimation(headerHideAnimation);
			footerLayout.startAnimation(footerHideAnimation);
			headerVisible = false;
			headerLayout.setVisibility(View.GONE);
			footerLayout.setVisibility(View.GONE);
		} else {
			headerLayout.setVisibility(View.VISIBLE);
			footerLayout.setVisibility(View.VISIBLE);
			headerLayout.startAnimation(headerShowAnimation);
			footerLayout.startAnimation(footerShowAnimation);

			headerVisible = true;
		}
	}
	
	/**
	 * Opens a three-digit picker preset to the stored count. Each digit stays within 0 to 9, so
	 * the dialog can set at most 999.
	 */
	public void showCounterDialog() {
		hundredsDigit = 0;
		tensDigit = 0;
		onesDigit = 0;
		counterDialog = new Dialog(this);
		counterDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		counterDialog.setContentView(R.layout.counter_dialogue_layout);
		
		ImageView hundredsUpBtn = (ImageView) counterDialog.findViewById(R.id.button1);
		ImageView hundredsDownBtn = (ImageView) counterDialog.findViewById(R.id.button2);
		ImageView tensUpBtn = (ImageView) counterDialog.findViewById(R.id.button3);
		ImageView tensDownBtn = (ImageView) counterDialog.findViewById(R.id.button4);
		ImageView onesUpBtn = (ImageView) counterDialog.findViewById(R.id.button5);
		ImageView onesDownBtn = (ImageView) counterDialog.findViewById(R.id.button6);
		
		Button setBtn = (Button) counterDialog.findViewById(R.id.button8);
		Button resetBtn = (Button) counterDialog.findViewById(R.id.button7);
		
		hundredsDigitView = (TextView) counterDialog.findViewById(R.id.textView11);
		tensDigitView = (TextView) counterDialog.findViewById(R.id.textView2);
		onesDigitView = (TextView) counterDialog.findViewById(R.id.textView3);
		
		loadCounter();
		
		// Split the saved counter into hundreds, tens and ones digits
		String temp = String.valueOf(counter);
		
		// Example: counter 47 gives "47", of length 2, so the digits are 0, 4 and 7.
		if(temp.length() == 1) {
			hundredsDigit = 0;
			tensDigit = 0;
			onesDigit = Integer.parseInt(String.valueOf(temp.charAt(0)));
		} else if(temp.length() == 2) {
			hundredsDigit = 0;
			tensDigit = Integer.parseInt(String.valueOf(temp.charAt(0)));
			onesDigit = Integer.parseInt(String.valueOf(temp.charAt(1)));
		} else {
			hundredsDigit = Integer.parseInt(String.valueOf(temp.charAt(0)));
			tensDigit = Integer.parseInt(String.valueOf(temp.charAt(1)));
			onesDigit = Integer.parseInt(String.valueOf(temp.charAt(2)));			
		}
		
		hundredsDigitView.setText("" + hundredsDigit);
		tensDigitView.setText("" + tensDigit);
		onesDigitView.setText("" + onesDigit);
		
		hundredsUpBtn.setOnClickListener(this);
		hundredsDownBtn.setOnClickListener(this);
		tensUpBtn.setOnClickListener(this);
		tensDownBtn.setOnClickListener(this);
		onesUpBtn.setOnClickListener(this);
		onesDownBtn.setOnClickListener(this);
		setBtn.setOnClickListener(this);
		resetBtn.setOnClickListener(this);
		
		counterDialog.setCanceledOnTouchOutside(false);
		counterDialog.show();
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		headerLayout.clearAnimation();
		footerLayout.clearAnimation();
	}

	@Override
	public void onAnimationRepeat(Animation animation) {
		
	}

	@Override
	public void onAnimationStart(Animation animation) {
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.button1:
			// Each pair of arrows moves one digit within 0 to 9 and does nothing at either bound.
			if(hundredsDigit < 9) {
				hundredsDigit++;
				hundredsDigitView.setText("" + hundredsDigit);
			}
			break;
			
		case R.id.button2:
			if(hundredsDigit > 0) {
				hundredsDigit--;
				hundredsDigitView.setText("" + hundredsDigit);
			}
			break;
			
		case R.id.button3:
			if(tensDigit < 9) {
				tensDigit++;
				tensDigitView.setText("" + tensDigit);
			}
			break;
			
		case R.id.button4:
			if(tensDigit > 0) {
				tensDigit--;
				tensDigitView.setText("" + tensDigit);
			}
			break;
			
		case R.id.button5:
			if(onesDigit < 9) {
				onesDigit++;
				onesDigitView.setText("" + onesDigit);
			}
			break;
			
		case R.id.button6:
			if(onesDigit > 0) {
				onesDigit--;
				onesDigitView.setText("" + onesDigit);
			}
			break;
			
		case R.id.button8:
			// The digits are joined as text and parsed, e.g. 0, 4, 7 gives "047" and then 47.
			counter = Integer.parseInt(""	+ hundredsDigit + tensDigit + onesDigit);
			counterText.setText("" + counter);
			saveCounter(counter);
			counterDialog.dismiss();
			break;
			
		case R.id.button7:
			// Reset stores 0, which saveCounter treats as no counter set.
			hundredsDigit = 0;
			tensDigit = 0;
			onesDigit = 0;
			counter = Integer.parseInt(""	+ hundredsDigit + tensDigit + onesDigit);
			counterText.setText("" + counter);
			counterButton.setImageResource(R.drawable.counter);
			saveCounter(counter);
			counterDialog.dismiss();
			break;
		}
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_dua_detail);
		
		// Both ad views start hidden, and onResume decides whether the ad manager runs.
		adImage = (ImageView) findViewById(R.id.adimg);
		adView = (AdView) findViewById(R.id.adView);
		
		adImage.setVisibility(View.GONE);
		adView.setVisibility(View.GONE);
		
		adManager = new AdManager(this, adView);
		
		initViews();
		
		// Listeners are attached after initViews, which assigns viewPager.
		viewPager.setOnPageChangeListener(new DuaPageListener(this));
		
		counterButton.setOnLongClickListener(new DuaLongClickListener(this));
	}
	
	AdView adView;
	ImageView adImage;
	AdManager adManager;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		releaseAudio();
		// Whether the ad manager is called depends on adsRemoved, here as in onPause and onResume.
		if(!((GlobalClass)getApplication()).adsRemoved) {
			adManager.destroy();
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if(mediaPlayer != null) {
			if(mediaPlayer.isPlaying()) {
				mediaPlayer.pause();
				isPlaying = false;
			}
			playButton.setImageResource(R.drawable.play);
			stopButton.setEnabled(false);
			stopButton.setImageResource(R.drawable.stop);
		}
		if(!((GlobalClass)getApplication()).adsRemoved) {
			adManager.pause();
		}
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reapplies preferences, which may have changed while the settings screen was open.
		loadPreferences();
		applyTextSettings();
		Intent intent = new Intent();
		intent.setAction("SettingIntent");
		sendBroadcast(intent);
		// The billing helper is created once per process, and adsRemoved is cached from its
		// purchase state.
		if (((GlobalClass) getApplication()).billingHelper == null) {
			((GlobalClass) getApplication()).billingHelper = new AppPrefs(
					getApplicationContext());
			((GlobalClass) getApplication()).adsRemoved = ((GlobalClass) getApplication()).billingHelper
					.isPurchased();
		}
		
		if (((GlobalClass) getApplication()).adsRemoved) {
			adImage.setVisibility(View.GONE);
			adView.setVisibility(View.GONE);
		} else {
			adManager.resume();
		}
		// Clearing these guards re-enables settings, share and info after returning from them.
		settingsOpened = false;
		shareDone = false;
		infoShown = false;
	}

	public void sllide(View view) {
		// Shows or hides the header and footer each time the bound view is tapped.
		toggleHeaderFooter();
	}

}
