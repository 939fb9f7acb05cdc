/*
 * Walks the remove-ads purchase and the banners through the real screens. A purchase succeeds only
 * when the test has put its SKU in BillingHelper.paidSkus, which AppTest clears after each test.
 * The outcome is read from AppPrefs, the banner's visibility and the drawer's row count.
 */
package com.lornetro.muslimduaseries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.app.prefs.AppPrefs;
import com.common.billing.BillingHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class AdsAndBillingTest extends AppTest {

	static RemoveAdsActivity openRemoveAds(MainActivity main) {
		// Drawer row 6 is Remove Ads; the screen it opens is built from the intent that
		// MainActivity queued.
		tap(main, R.id.drawer1, 6);
		RemoveAdsActivity removeAds = Robolectric.buildActivity(RemoveAdsActivity.class, startedBy(main)).setup().get();
		idle(10);
		return removeAds;
	}

	static void answer(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		idle(10);
	}

	@Test
	public void removeAdsLeftUnpaidKeepsTheAdsAndCancelCloses() {
		ActivityController<MainActivity> controller = startApp();
		MainActivity main = controller.get();
		RemoveAdsActivity removeAds = openRemoveAds(main);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Donate & Remove Ads", shadowOf(dialog).getTitle().toString());
		// Confirming with nothing paid still finishes the screen but buys nothing.
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(removeAds.isFinishing());
		assertFalse(removeAds.subscribed);
		assertFalse(new AppPrefs(main).isPurchased());

		// Main is paused and resumed before its banner and drawer are checked. Unpaid, the banner
		// stays and the drawer keeps all 12 rows.
		controller.pause().resume();
		idle(10);
		assertEquals(View.VISIBLE, main.adView.getVisibility());
		assertEquals(12, ((ListView) main.findViewById(R.id.drawer1)).getCount());

		RemoveAdsActivity cancelled = openRemoveAds(main);
		answer(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(cancelled.isFinishing());
	}

	@Test
	public void purchaseThatTheTestMarksPaidUnlocksAndDropsTheRemoveAdsRow() {
		ActivityController<MainActivity> controller = startApp();
		MainActivity main = controller.get();
		RemoveAdsActivity removeAds = openRemoveAds(main);
		// The SKU is marked paid before confirming, so the purchase goes through.
		BillingHelper.paidSkus.add("sku_unlock");
		answer(DialogInterface.BUTTON_POSITIVE);
		assertTrue(removeAds.subscribed);
		assertTrue(removeAds.isFinishing());
		assertTrue(new AppPrefs(main).isPurchased());

		controller.pause().resume();
		idle(10);
		assertEquals(View.GONE, main.adView.getVisibility());
		ListView drawer = main.findViewById(R.id.drawer1);
		// There is one row fewer than the unpaid 12, because the Remove Ads row is gone.
		assertEquals(11, drawer.getCount());
		for (int i = 0; i < drawer.getCount(); i++) {
			assertFalse("Remove Ads".equals(((com.selteria.models.MenuItem) drawer.getItemAtPosition(i)).getTitle()));
		}
	}

	@Test
	public void mainShowsItsLoadedBannerWhileOtherScreensKeepTheirsHidden() {
		ActivityController<MainActivity> controller = startApp();
		assertEquals(View.VISIBLE, controller.get().adView.getVisibility());
		DuaDetailActivity detail = openDua(controller.get(), 0, 0).get();
		// Only MainActivity shows its banner; the detail and settings screens keep theirs GONE.
		assertEquals(View.GONE, detail.adView.getVisibility());
		SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
		idle(10);
		assertEquals(View.GONE, settings.adView.getVisibility());
		controller.pause().stop().destroy();
	}

	@Test
	public void failedLoadHidesTheBannerAndIsTriedAgainLater() {
		MainActivity main = startApp().get();
		// An empty ad unit id makes the load fail, which hides the banner.
		main.adHelper.loadAd("", false);
		idle(10);
		assertEquals(View.GONE, main.adView.getVisibility());
		// The real id is set so that the retry scheduled by the failure can succeed.
		main.adView.setAdUnitId(main.getString(R.string.admob_id));
		// Time since the failure is 10 + 29000 = 29010 ms, short of RETRY_DELAY_MS. The next 1000
		// ms pass 30000, and the retried load shows the banner.
		idle(29000);
		assertEquals(View.GONE, main.adView.getVisibility());
		idle(1000);
		assertEquals(View.VISIBLE, main.adView.getVisibility());
	}
}
