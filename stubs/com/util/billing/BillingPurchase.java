/*
 * Stand-in for the store's in-app billing service (not available here): one owned item.
 */
package com.util.billing;

public class BillingPurchase {

	private final String sku;
	private final String payload;

	public BillingPurchase(String sku, String payload) {
		this.sku = sku;
		this.payload = payload;
	}

	public String getSku() {
		return sku;
	}

	public String getPayload() {
		return payload;
	}
}
