/*
 * Checks MainActivity from the splash onward: the category grid and its title lists, the drawer
 * and the screens its rows open, and favourites marked on the detail screen and listed in the
 * favourites view. The shown screen's title is read from the static MainActivity.titleView.
 */
package com.lornetro.muslimduaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ListView;

import com.app.dialog.DuaDatabase;
import com.app.prefs.SettingsPrefs;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

public class MainActivityTest extends AppTest {

	@Test
	public void splashCopiesTheDatabaseStoresTheDeviceAndOpensMainAfterADelay() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The copy happens during the splash's setup, before any delay.
		assertTrue(splash.getDatabasePath("duas.db").exists());
		// Under Robolectric's default screen the device is stored as small.
		assertEquals("small", new SettingsPrefs(splash).getDevice());
		// 1400 ms is short of the splash's 1500 ms, so nothing has started yet; 100 more ms reach
		// it.
		idle(1400);
		assertNull(shadowOf(splash).getNextStartedActivity());
		idle(100);
		assertEquals(MainActivity.class.getName(), startedBy(splash).getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void categoryGridOpensTheTitlesOfTheTappedCategory() {
		MainActivity main = startApp().get();
		assertEquals("Dua Categories", MainActivity.titleView.getText().toString());
		assertEquals(18, ((android.widget.GridView) main.findViewById(R.id.gridView1)).getCount());

		// Index 3 is Eat/Drink, whose two duas are listed in table order.
		tap(main, R.id.gridView1, 3);
		assertEquals("Eat/Drink", MainActivity.titleView.getText().toString());
		ListView list = main.findViewById(R.id.duaListView);
		assertEquals(2, list.getCount());
		assertEquals("Before Eating", list.getItemAtPosition(0));
		assertEquals("After Eating", list.getItemAtPosition(1));
	}

	/** Robolectric draws no frames, so the drawer's slide is stepped as drawing would. */
	static void settle(View drawerLayout) {
		// Sixty steps of 16 ms, about one frame each, give the slide 960 ms, and each
		// computeScroll advances the drawer's scroller.
		for (int i = 0; i < 60; i++) {
			idle(16);
			drawerLayout.computeScroll();
		}
	}

	@Test
	public void menuButtonOpensAndClosesTheDrawer() {
		MainActivity main = startApp().get();
		View menu = main.findViewById(R.id.imgbtn_drawer_menu);
		menu.performClick();
		settle(main.drawerLayout);
		assertTrue(main.drawerLayout.isDrawerOpen(main.drawerList));
		menu.performClick();
		settle(main.drawerLayout);
		assertFalse(main.drawerLayout.isDrawerOpen(main.drawerList));
	}

	@Test
	public void drawerRowsOpenTheirScreensAndHighlightTheShownOne() {
		MainActivity main = startApp().get();
		tap(main, R.id.drawer1, 3);
		assertEquals("Favorite Duas", MainActivity.titleView.getText().toString());
		ListView drawer = main.findViewById(R.id.drawer1);
		// The row is rebuilt after the tap so that it shows the current highlight.
		View favouritesRow = drawer.getAdapter().getView(3, null, drawer).findViewById(R.id.content_layout_with_icons);
		assertEquals(main.getResources().getColor(R.color.selectionColor),
				((ColorDrawable) favouritesRow.getBackground()).getColor());
		tap(main, R.id.drawer1, 10);
		assertEquals("About Us", MainActivity.titleView.getText().toString());
		tap(main, R.id.drawer1, 2);
		assertEquals("Dua Categories", MainActivity.titleView.getText().toString());
		assertTrue(main.findViewById(R.id.gridView1).isShown());

		// Rows 5 to 9 start activities. Each startedBy takes that row's intent off the queue, so
		// the next check sees only its own.
		tap(main, R.id.drawer1, 5);
		assertEquals(SettingActivity.class.getName(), startedBy(main).getComponent().getClassName());
		tap(main, R.id.drawer1, 6);
		assertEquals(RemoveAdsActivity.class.getName(), startedBy(main).getComponent().getClassName());
		tap(main, R.id.drawer1, 7);
		// Share arrives wrapped in a chooser, and the ACTION_SEND intent inside holds the store
		// link.
		Intent share = startedBy(main).getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=com.lornetro.muslimduaseries"));
		tap(main, R.id.drawer1, 8);
		assertTrue(startedBy(main).getDataString().contains("/store/apps/developer?id="));
		tap(main, R.id.drawer1, 9);
		Intent rate = startedBy(main);
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertTrue(rate.getDataString().endsWith("details?id=com.lornetro.muslimduaseries"));
	}

	@Test
	public void favouriteMarkedOnTheDetailScreenIsListedAndUnmarkedFromTheList() {
		ActivityController<MainActivity> controller = startApp();
		MainActivity main = controller.get();
		// Grid index 1, position 1 is Leaving the Restroom, and tag 3 marks it.
		DuaDetailActivity detail = openDua(main, 1, 1).get();
		DuaDetailActivityTest.press(detail, "3");
		detail.finish();
		// Main is paused and resumed, as on returning from the detail screen, before the
		// favourites view is opened.
		controller.pause().resume();
		idle(10);
		tap(main, R.id.drawer1, 3);
		ListView favourites = main.findViewById(R.id.favList);
		assertEquals(View.GONE, main.findViewById(R.id.no_fav).getVisibility());
		assertEquals(1, favourites.getCount());
		assertEquals("Leaving the Restroom", favourites.getItemAtPosition(0));

		tap(main, R.id.favList, 0);
		DuaDetailActivity fromList = Robolectric.buildActivity(DuaDetailActivity.class, startedBy(main)).setup().get();
		idle(10);
		assertEquals("Leaving the Restroom", fromList.titleView.getText().toString());
		DuaDetailActivityTest.press(fromList, "3");
		// Tag 3 on a marked dua unmarks it and clears it from the app's in-memory favourites.
		assertTrue(((GlobalClass) RuntimeEnvironment.getApplication()).favouriteDuas.isEmpty());
		fromList.finish();
		controller.pause().resume();
		// This is checked before idling, so the resume alone empties the list; the no_fav view
		// shows only after the queued work runs.
		assertEquals(0, favourites.getCount());
		idle(10);
		assertEquals(View.VISIBLE, main.findViewById(R.id.no_fav).getVisibility());
	}

	@Test
	public void unmarkingFavouritesOneAfterAnotherInTheFavouritesPagerRemovesEach() {
		MainActivity main = startApp().get();
		DuaDatabase database = new DuaDatabase(main);
		database.open();
		database.setFavourite("yes", "Entering the Restroom");
		database.setFavourite("yes", "Leaving the Restroom");
		database.close();
		tap(main, R.id.drawer1, 3);
		// Both marks are written straight to the database, and position 0 opens the first of them.
		tap(main, R.id.favList, 0);
		DuaDetailActivity fromList = Robolectric.buildActivity(DuaDetailActivity.class, startedBy(main)).setup().get();
		idle(10);
		DuaDetailActivityTest.press(fromList, "3");
		// After the first is unmarked, page 1 is still Leaving the Restroom, so unmarking does not
		// shorten the pager's list.
		fromList.viewPager.setCurrentItem(1);
		idle(10);
		assertEquals("Leaving the Restroom", fromList.titleView.getText().toString());
		DuaDetailActivityTest.press(fromList, "3");
		assertTrue(((GlobalClass) RuntimeEnvironment.getApplication()).favouriteDuas.isEmpty());
		assertFalse(fromList.isFavourite("Leaving the Restroom"));
	}
}
