/*
 * Stand-in for the store's in-app billing service (not available here). Setup succeeds and the
 * store answers unpaid: the inventory owns nothing and a purchase fails. Only a test's own call
 * may add a SKU to paidSkus; nothing in the app, its settings or its start can.
 */
package com.common.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.util.billing.BillingInventory;
import com.util.billing.BillingPurchase;
import com.util.billing.BillingResult;
import com.util.billing.OnInventoryQueriedListener;
import com.util.billing.OnPurchaseFinishedListener;
import com.util.billing.OnSetupFinishedListener;

import java.util.HashSet;
import java.util.Set;

public class BillingHelper {

	public static final Set<String> paidSkus = new HashSet<String>();

	private boolean setupDone = false;

	/** The key is taken as it comes: the stand-in checks nothing with it. */
	public BillingHelper(Context context, String key) {
	}

	public void startSetup(OnSetupFinishedListener listener) {
		setupDone = true;
		listener.onSetupFinished(new BillingResult(0, "Setup successful."));
	}

	public void queryInventory(OnInventoryQueriedListener listener) {
		if (!setupDone) {
			listener.onInventoryQueried(new BillingResult(6, "Billing is not set up."), null);
			return;
		}
		listener.onInventoryQueried(new BillingResult(0, "Inventory refreshed."),
				new BillingInventory(new HashSet<String>(paidSkus)));
	}

	public void launchPurchaseFlow(Activity activity, String sku, int requestCode,
			OnPurchaseFinishedListener listener, String payload) {
		if (setupDone && paidSkus.contains(sku)) {
			listener.onPurchaseFinished(new BillingResult(0, "Success."), new BillingPurchase(sku, payload));
		} else {
			listener.onPurchaseFinished(new BillingResult(1, "Not paid."), null);
		}
	}

	/** The stand-in answers a purchase at once, so no activity result is ever pending. */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}

	public void dispose() {
		setupDone = false;
	}
}
