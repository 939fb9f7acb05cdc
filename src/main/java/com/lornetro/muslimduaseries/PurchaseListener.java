/*
 * Ends a remove-ads purchase flow. A disposed helper, a failed result or a purchase rejected by
 * handlePurchase each reset the purchasing flag, hide the progress bar and button, and close the
 * screen. A validated 'sku_unlock' purchase also marks the user subscribed, shows a toast and
 * unlocks ads.
 */
package com.lornetro.muslimduaseries;

import android.util.Log;
import android.view.View;

import com.util.billing.BillingPurchase;
import com.util.billing.BillingResult;
import com.util.billing.OnPurchaseFinishedListener;

class PurchaseListener implements OnPurchaseFinishedListener {
	final RemoveAdsActivity activity;

	PurchaseListener(RemoveAdsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPurchaseFinished(BillingResult result, BillingPurchase purchase) {
		Log.d("6 Kalma Guide", "Purchase finished: " + result + ", purchase: "
				+ purchase);

		// if we were disposed of in the meantime, quit.
		if (activity.billingHelper == null) {
			activity.purchasing = false;
			activity.progressBar.setVisibility(View.GONE);
			activity.removeButton.setVisibility(View.GONE);
			activity.finish();
			return;
		}
		if (result.isFailure()) {
			activity.purchasing = false;
			activity.progressBar.setVisibility(View.GONE);
			activity.removeButton.setVisibility(View.GONE);
			activity.finish();
			return;
		}
		// handlePurchase decides whether the purchase is valid; a false result is handled the same
		// way as a failed result.
		if (!activity.handlePurchase(purchase)) {
			activity.purchasing = false;
			activity.progressBar.setVisibility(View.GONE);
			activity.removeButton.setVisibility(View.GONE);
			activity.finish();
			return;
		}

		Log.d("6 Kalma Guide", "Purchase successful.");

		if (purchase.getSku().equals("sku_unlock")) {
			Log.d("6 Kalma Guide", "Purchased.");
			activity.subscribed = true;
			activity.showToast("Purchase Successful");
			activity.unlockAds();
			activity.finish();
		}
		// This cleanup runs for every validated purchase, including SKUs other than 'sku_unlock'.
		activity.purchasing = false;
		activity.progressBar.setVisibility(View.GONE);
		activity.removeButton.setVisibility(View.GONE);
		activity.finish();
	}
}
