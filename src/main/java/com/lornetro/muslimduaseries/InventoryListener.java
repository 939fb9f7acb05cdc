/*
 * Handles the inventory result on the remove-ads screen. It first hides the progress bar and the
 * remove button, then stops if the helper is gone or the query failed. Otherwise it marks the user
 * subscribed when a valid 'sku_unlock' purchase is owned, and shows a toast and unlocks ads.
 */
package com.lornetro.muslimduaseries;

import android.util.Log;
import android.view.View;

import com.util.billing.BillingInventory;
import com.util.billing.BillingPurchase;
import com.util.billing.BillingResult;
import com.util.billing.OnInventoryQueriedListener;

class InventoryListener implements OnInventoryQueriedListener {
  final RemoveAdsActivity activity;
  InventoryListener(RemoveAdsActivity activity){
	  this.activity =activity;
  }
  @Override
	public void onInventoryQueried(BillingResult result, BillingInventory inventory) {
	  activity.progressBar.setVisibility(View.GONE);
	  activity.removeButton.setVisibility(View.GONE);
		Log.d("6 Kalma Guide", "Query inventory finished.");

		if (activity.billingHelper == null)
			return;

		if (result.isFailure()) {
			return;
		}
		
		Log.d("6 Kalma Guide", "Query inventory was successful.");
		
		/*
		 * Check for items we own.
		 */

		BillingPurchase primaryPurchase = inventory.getPurchase("sku_unlock");
		// The short-circuit means handlePurchase is only called with a non-null purchase.
		activity.subscribed = primaryPurchase != null && activity.handlePurchase(primaryPurchase);
		Log.d("6 Kalma Guide", "Kalmas " + (activity.subscribed ?"Locked":"Unlocked"));
		if(activity.subscribed){
			activity.showToast("Already Purchased");
			activity.unlockAds();
		}
	}
}
