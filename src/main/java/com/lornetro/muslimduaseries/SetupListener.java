/*
 * Continues remove-ads billing setup. A failed setup shows an alert. Otherwise, while the helper
 * still exists, it shows the progress bar and remove button, marks billing available, and starts
 * an inventory query whose result goes to the activity's queryListener.
 */
package com.lornetro.muslimduaseries;

import android.util.Log;
import android.view.View;

import com.util.billing.BillingResult;
import com.util.billing.OnSetupFinishedListener;

class SetupListener implements OnSetupFinishedListener {
	final RemoveAdsActivity activity;
	SetupListener(RemoveAdsActivity activity){
		this.activity=activity;
	}
	
	@Override
	public void onSetupFinished(BillingResult result) {
		Log.d("6 Kalma Guide", "Setup finished.");
		if (!result.isSuccess()) {
			activity.showAlert("Problem setting up in-app billing");
			return;
		}
		if (activity.billingHelper == null)
			return;
		activity.progressBar.setVisibility(View.VISIBLE);
		activity.removeButton.setVisibility(View.VISIBLE);
		Log.d("6 Kalma Guide",
				"Setup successful. Querying inventory.");
		activity.billingAvailable = true;
		if (activity.billingAvailable)
			activity.billingHelper.queryInventory(activity.queryListener);
	}
	
}
