/*
 * Shared base for the screen tests. Each test runs under Robolectric on the main looper, whose
 * clock moves only when idle is called. Every helper therefore idles after its action so that
 * posted work and delays can run. Static state that outlives a test is reset around each one.
 */
package com.lornetro.muslimduaseries;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.AdapterView;

import com.common.billing.BillingHelper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Starts the app as the launcher does and walks it as a user does: the helpers click what a user
 * taps and build the activity that the click starts.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

	static final int AUDIO_MS = 1000;

	@Before
	public void registerAudio() {
		// Robolectric plays no sound: every raw source is given a length of AUDIO_MS.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(AUDIO_MS, 0));
		// This field is static, so a selection from an earlier test in the same process would
		// otherwise carry over.
		MainActivity.lastSelected = -1;
	}

	@After
	public void clearStore() {
		// This set is also static; a SKU one test marks paid must not make the next test's
		// purchase succeed.
		BillingHelper.paidSkus.clear();
	}

	static void idle(long millis) {
		// Runs every task that falls due within millis on the looper's clock, delayed ones
		// included.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** SplashActivity, its 1.5 s, then the MainActivity it starts. */
	static ActivityController<MainActivity> startApp() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		idle(1500);
		ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
				startedBy(splash)).setup();
		idle(100);
		return main;
	}

	static Intent startedBy(Activity activity) {
		// Takes the next started intent off the activity's queue and fails the test if nothing was
		// started; a second call sees the intent after it.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertNotNull(intent);
		return intent;
	}

	static void tap(Activity activity, int listId, int position) {
		AdapterView<?> list = activity.findViewById(listId);
		// The row view is built through the adapter so that the click reaches the list's item
		// listener with that position.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
		idle(100);
	}

	/** Opens the dua at position of the category at grid index, as the list's tap does. */
	static ActivityController<DuaDetailActivity> openDua(MainActivity main, int category, int position) {
		tap(main, R.id.gridView1, category);
		tap(main, R.id.duaListView, position);
		ActivityController<DuaDetailActivity> detail = Robolectric.buildActivity(DuaDetailActivity.class,
				startedBy(main)).setup();
		idle(100);
		return detail;
	}
}
