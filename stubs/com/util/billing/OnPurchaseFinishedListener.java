/*
 * Stand-in for the store's in-app billing service (not available here): a listener the app hands
 * to BillingHelper.
 */
package com.util.billing;

public interface OnPurchaseFinishedListener {
	void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
