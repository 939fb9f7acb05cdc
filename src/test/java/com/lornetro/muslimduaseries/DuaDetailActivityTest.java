/*
 * Drives DuaDetailActivity as a user does. Its buttons are found by tag, counters are read and
 * written straight through DuaDatabase, and audio runs on ShadowMediaPlayer, where each source
 * lasts AUDIO_MS. The tests cover the page text and pager, the counter in play and manual modes,
 * the three-digit dial, the player, sharing, the information dialog, the hiding header and footer,
 * and the first-open calibration overlay.
 */
package com.lornetro.muslimduaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.app.dialog.DuaDatabase;
import com.app.prefs.SettingsPrefs;
import com.lornetro.arabic.ArabicTextFormatter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

public class DuaDetailActivityTest extends AppTest {

	static View page(DuaDetailActivity detail) {
		// Asks the pager's adapter for the item at the current position and takes that fragment's
		// view.
		return ((Fragment) detail.pagerAdapter.instantiateItem(detail.viewPager,
				detail.viewPager.getCurrentItem())).getView();
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	static void press(DuaDetailActivity detail, String tag) {
		// Tags are searched from the decor view, so buttons anywhere in the window are found; the
		// tags used are 3, 5, 6, 7, 8 and 9.
		detail.getWindow().getDecorView().findViewWithTag(tag).performClick();
		idle(10);
	}

	static int storedCounter(String title) {
		// Opens a separate connection on the same file. The splash in startApp has already copied
		// it, so no createDatabase is needed.
		DuaDatabase database = new DuaDatabase(RuntimeEnvironment.getApplication());
		database.open();
		Cursor cursor = database.getCounter(title);
		cursor.moveToFirst();
		int counter = cursor.getInt(0);
		database.close();
		return counter;
	}

	static void storeCounter(String title, int counter) {
		DuaDatabase database = new DuaDatabase(RuntimeEnvironment.getApplication());
		database.open();
		database.updateCounter(counter, title);
		database.close();
	}

	static String latestDialogMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	@Test
	public void readsTheDuaAndSwipesToTheNext() {
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		View page = page(detail);
		assertEquals("Morning Remembrance", text(page, R.id.Title_Textview));
		// The page shows shaped Arabic, so the expected text goes through the same formatter.
		assertEquals(ArabicTextFormatter.format("أَصْبَحْنَا وَأَصْبَحَ الْمُلْكُ لِلَّهِ، وَالْحَمْدُ لِلَّهِ"),
				text(page, R.id.arabic_textview));
		assertTrue(text(page, R.id.Translation_TextView).startsWith("We have entered the morning"));
		assertTrue(text(page, R.id.transliteration_textView).startsWith("Asbahna"));
		assertEquals(detail.app.activeTypeface, ((TextView) page.findViewById(R.id.arabic_textview)).getTypeface());

		detail.viewPager.setCurrentItem(1);
		idle(10);
		assertEquals("Evening Remembrance", detail.titleView.getText().toString());
		assertEquals("dua_2", detail.audioName);
		assertEquals("Evening Remembrance", text(page(detail), R.id.Title_Textview));
	}

	@Test
	public void onPlayModeCountsDownEachFinishedPlay() {
		MainActivity main = startApp().get();
		storeCounter("Morning Remembrance", 2);
		DuaDetailActivity detail = openDua(main, 0, 0).get();
		assertEquals("2", detail.counterText.getText().toString());
		// Tag 6 plays. Each finished play of AUDIO_MS takes one off the counter. First 2 becomes 1
		// and the dua plays again. Then 1 becomes 0, playback stops, stop is disabled and 0 is
		// stored.
		press(detail, "6");
		assertTrue(detail.mediaPlayer.isPlaying());
		idle(AUDIO_MS);
		assertEquals("1", detail.counterText.getText().toString());
		assertTrue(detail.mediaPlayer.isPlaying());
		idle(AUDIO_MS);
		assertEquals(0, detail.counter);
		assertFalse(detail.mediaPlayer.isPlaying());
		assertFalse(detail.stopButton.isEnabled());
		assertEquals(0, storedCounter("Morning Remembrance"));
	}

	@Test
	public void playPausesOnSecondTapAndStopRewinds() {
		MainActivity main = startApp().get();
		storeCounter("Evening Remembrance", 3);
		ActivityController<DuaDetailActivity> controller = openDua(main, 0, 1);
		DuaDetailActivity detail = controller.get();
		press(detail, "6");
		press(detail, "6");
		assertFalse(detail.mediaPlayer.isPlaying());
		assertTrue(detail.stopButton.isEnabled());
		press(detail, "6");
		idle(AUDIO_MS / 2);
		// Tag 7 stops halfway through, rewinds to 0 and disables stop. No play finished, so the
		// stored 3 is untouched.
		press(detail, "7");
		assertFalse(detail.mediaPlayer.isPlaying());
		assertEquals(0, detail.mediaPlayer.getCurrentPosition());
		assertFalse(detail.stopButton.isEnabled());
		assertEquals(3, storedCounter("Evening Remembrance"));

		controller.pause().stop().destroy();
		assertNull(detail.mediaPlayer);
	}

	@Test
	public void playWithoutAPlayerSaysTheAudioIsNotFound() {
		// With no media info for any source, the screen ends up with no player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> null);
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		assertNull(detail.mediaPlayer);
		press(detail, "6");
		assertEquals("Audio Not Found", ShadowToast.getTextOfLatestToast());
		press(detail, "6");
		assertFalse(detail.isPlaying);
	}

	@Test
	public void counterIsSetWithTheDialAndCountedDownByTapInManualMode() {
		new SettingsPrefs(RuntimeEnvironment.getApplication()).setCounter("On-Manual");
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		// In manual mode, tag 5 with the counter not yet set shows only the hint.
		press(detail, "5");
		assertEquals("Tap & Hold to set counter.", latestDialogMessage());

		detail.counterButton.performLongClick();
		// From zero, one press of button3 and two presses of button5 give the digits 0, 1, 2.
		// button8 then stores 12 and closes the dial.
		detail.counterDialog.findViewById(R.id.button3).performClick();
		detail.counterDialog.findViewById(R.id.button5).performClick();
		detail.counterDialog.findViewById(R.id.button5).performClick();
		detail.counterDialog.findViewById(R.id.button8).performClick();
		assertEquals(12, storedCounter("Morning Remembrance"));
		assertFalse(detail.counterDialog.isShowing());

		// In manual mode each tap of tag 5 takes one off and stores it, so 12 becomes 11.
		press(detail, "5");
		assertEquals("11", detail.counterText.getText().toString());
		assertEquals(11, storedCounter("Morning Remembrance"));
	}

	@Test
	public void dialSplitsTheStoredCounterHoldsEachDigitToNineAndResets() {
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		// Each case is counter, hundreds, tens, ones; for example 135 splits as 135 / 100 = 1, 135
		// / 10 % 10 = 3 and 135 % 10 = 5.
		int[][] cases = {{7, 0, 0, 7}, {42, 0, 4, 2}, {135, 1, 3, 5}};
		for (int[] c : cases) {
			storeCounter("Morning Remembrance", c[0]);
			detail.showCounterDialog();
			assertEquals("" + c[1], detail.hundredsDigitView.getText().toString());
			assertEquals("" + c[2], detail.tensDigitView.getText().toString());
			assertEquals("" + c[3], detail.onesDigitView.getText().toString());
			detail.counterDialog.dismiss();
		}
		detail.showCounterDialog();
		// The dial starts at 1, 3, 5. Nine presses of button1 would take hundreds to 10, and nine
		// of button6 would take ones to -4. Each digit is held in range, giving 9 and 0, so with
		// tens left at 3 the stored value is 930.
		for (int i = 0; i < 9; i++) {
			detail.counterDialog.findViewById(R.id.button1).performClick();
			detail.counterDialog.findViewById(R.id.button6).performClick();
		}
		assertEquals("9", detail.hundredsDigitView.getText().toString());
		assertEquals("0", detail.onesDigitView.getText().toString());
		detail.counterDialog.findViewById(R.id.button8).performClick();
		assertEquals(930, storedCounter("Morning Remembrance"));

		detail.showCounterDialog();
		// button7 resets the counter to 0, and a zero counter shows as empty text.
		detail.counterDialog.findViewById(R.id.button7).performClick();
		assertEquals(0, storedCounter("Morning Remembrance"));
		assertEquals("", detail.counterText.getText().toString());
	}

	@Test
	public void sharesTheDuaFromTheDatabase() {
		DuaDetailActivity detail = openDua(startApp().get(), 3, 0).get();
		// Tag 8 starts a chooser. The send intent inside carries the title, Arabic, translation
		// and transliteration of Before Eating, the first dua at grid index 3.
		press(detail, "8");
		Intent chooser = startedBy(detail);
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		assertTrue(text.contains("Before Eating"));
		assertTrue(text.contains("بِسْمِ اللَّهِ"));
		assertTrue(text.contains("In the name of Allah."));
		assertTrue(text.contains("Bismillah."));
	}

	@Test
	public void informationShowsTheReferenceAndTheInformationUnlessItIsNa() {
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		// Tag 9 shows the information, a blank line, then REFERENCE: with the reference on its own
		// line.
		press(detail, "9");
		assertEquals("Said when the morning begins.\n\nREFERENCE: \nSahih Muslim", latestDialogMessage());

		detail.viewPager.setCurrentItem(2);
		idle(10);
		// Closes the first dialog before asking about the third dua, whose dialog shows the
		// reference alone.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(10);
		press(detail, "9");
		assertEquals("REFERENCE: \nSahih al-Bukhari", latestDialogMessage());
	}

	@Test
	public void headerAndFooterHideAfterOpeningAndAPageTapTogglesThem() {
		DuaDetailActivity detail = openDua(startApp().get(), 0, 0).get();
		assertEquals(View.VISIBLE, detail.headerLayout.getVisibility());
		assertTrue(detail.footerLayout.getTop() >= detail.headerLayout.getBottom());
		// 1500 ms after opening, both bars are hidden, and a tap on tag 8 while they are hidden
		// starts nothing.
		idle(1500);
		assertEquals(View.GONE, detail.headerLayout.getVisibility());
		assertEquals(View.GONE, detail.footerLayout.getVisibility());
		press(detail, "8");
		assertNull(shadowOf(detail).getNextStartedActivity());

		((View) page(detail).findViewById(R.id.Title_Textview).getParent()).performClick();
		assertEquals(View.VISIBLE, detail.headerLayout.getVisibility());
		assertEquals(View.VISIBLE, detail.footerLayout.getVisibility());
	}

	@Test
	public void calibrationShowsOnTheFirstOpenOnly() {
		MainActivity main = startApp().get();
		DuaDetailActivity detail = openDua(main, 0, 0).get();
		View calibration = detail.findViewById(R.id.calibrationlayout);
		assertEquals(View.VISIBLE, calibration.getVisibility());
		detail.findViewById(R.id.ok).performClick();
		assertEquals(View.GONE, calibration.getVisibility());

		main.onBackPressed();
		idle(10);
		// A second open, even in another category, skips the overlay once OK has been pressed.
		DuaDetailActivity again = openDua(main, 1, 0).get();
		assertEquals(View.GONE, again.findViewById(R.id.calibrationlayout).getVisibility());
	}
}
