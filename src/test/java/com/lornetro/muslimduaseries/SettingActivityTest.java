package com.lornetro.muslimduaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import com.app.prefs.SettingsPrefs;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class SettingActivityTest extends AppTest {

	static void press(SettingActivity settings, String tag) {
		settings.getWindow().getDecorView().findViewWithTag(tag).performClick();
		idle(10);
	}

	static ActivityController<SettingActivity> startSettings() {
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
		idle(10);
		return controller;
	}

	@Test
	public void changesAreSavedOnPauseAndTheDetailScreenRedrawsWithThem() {
		ActivityController<DuaDetailActivity> detailController = openDua(startApp().get(), 0, 0);
		DuaDetailActivity detail = detailController.get();
		DuaDetailActivityTest.press(detail, "2");
		ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class,
				startedBy(detail)).setup();
		SettingActivity settings = controller.get();
		detailController.pause();
		press(settings, "2");
		press(settings, "7");
		press(settings, "4");
		assertEquals(settings.app.anjaliTypeface, settings.arabicText.getTypeface());
		((SeekBar) settings.findViewById(R.id.seek_bar)).setProgress(4);
		assertEquals(34f, settings.arabicText.getTextSize(), 0.01f);
		settings.counterSpinner.setSelection(1);
		idle(10);
		press(settings, "8");
		assertTrue(settings.isFinishing());
		controller.pause();

		SettingsPrefs prefs = new SettingsPrefs(settings);
		assertTrue(prefs.isTransliteration());
		assertFalse(prefs.isTranslation());
		assertEquals("On-Manual", prefs.getCounter());
		HashMap<String, Integer> font = prefs.getFontSettings();
		assertEquals(2, (int) font.get("faceArabic"));
		assertEquals(4, (int) font.get("fontIndex"));

		detailController.resume();
		idle(10);
		View page = DuaDetailActivityTest.page(detail);
		TextView arabic = page.findViewById(R.id.arabic_textview);
		assertEquals(detail.app.anjaliTypeface, arabic.getTypeface());
		assertEquals(34f, arabic.getTextSize(), 0.01f);
		assertEquals(View.VISIBLE, page.findViewById(R.id.transliteration_textView).getVisibility());
		assertEquals(View.GONE, page.findViewById(R.id.Translation_TextView).getVisibility());
		assertEquals("On-Manual", detail.playMode);
	}

	@Test
	public void resetAsksFirstCancelKeepsAllAndOkRestoresTheDefaults() {
		ActivityController<SettingActivity> controller = startSettings();
		SettingActivity settings = controller.get();
		press(settings, "2");
		press(settings, "5");
		((SeekBar) settings.findViewById(R.id.seek_bar)).setProgress(5);
		controller.pause().resume();

		press(settings, "6");
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Do you really want to reset settings to its default?", shadowOf(dialog).getMessage().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		idle(10);
		HashMap<String, Integer> font = new SettingsPrefs(settings).getFontSettings();
		assertEquals(3, (int) font.get("faceArabic"));
		assertEquals(5, (int) font.get("fontIndex"));

		press(settings, "6");
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		SettingsPrefs prefs = new SettingsPrefs(settings);
		font = prefs.getFontSettings();
		assertEquals(1, (int) font.get("faceArabic"));
		assertEquals(1, (int) font.get("fontIndex"));
		assertFalse(prefs.isTransliteration());
		assertTrue(prefs.isTranslation());
		assertEquals("On-Play", prefs.getCounter());
		assertEquals(settings.app.tradoTypeface, settings.arabicText.getTypeface());
	}

	@Test
	public void eachFaceAndDeviceTakesItsSizeTable() {
		ActivityController<DuaDetailActivity> controller = openDua(startApp().get(), 0, 0);
		GlobalClass app = controller.get().app;
		// the defaults: small device, face 1, size index 2
		assertEquals(app.smallArabicSizesAlt[2], (int) app.arabicFontSizeValue);
		assertEquals(app.smallFontSizes[2], (int) app.englishFontSizeValue);
		assertEquals(app.tradoTypeface, app.activeTypeface);

		SettingsPrefs prefs = new SettingsPrefs(app);
		Object[][] cases = {
				{"medium", 1, 2, 62, 33, app.tradoTypeface},
				{"large", 2, 0, 41, 20, app.anjaliTypeface},
				{"small", 3, 5, 36, 24, app.noorehiraTypeface}};
		for (Object[] c : cases) {
			prefs.setDevice((String) c[0]);
			prefs.saveFontSettings((Integer) c[1], (Integer) c[2], 0, 0);
			controller.pause().resume();
			assertEquals(c[3], app.arabicFontSizeValue);
			assertEquals(c[4], app.englishFontSizeValue);
			assertEquals(c[5], app.activeTypeface);
		}

		// the settings screen sizes faces 1 and 3 from the larger table, face 2 from the other
		prefs.setDevice("medium");
		prefs.saveFontSettings(3, 1, 0, 0);
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		assertEquals(app.mediumArabicSizesAlt[1], settings.arabicFontSize);
		press(settings, "4");
		assertEquals(app.mediumArabicSizes[1], settings.arabicFontSize);
		assertEquals(app.mediumFontSizes[1], settings.englishFontSize);
	}
}
