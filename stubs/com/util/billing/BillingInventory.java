/*
 * Stand-in for the store's in-app billing service (not available here): the items owned.
 */
package com.util.billing;

import java.util.Set;

public class BillingInventory {

	private final Set<String> ownedSkus;

	public BillingInventory(Set<String> ownedSkus) {
		this.ownedSkus = ownedSkus;
	}

	/** The purchase of sku, or null when it is not owned. */
	public BillingPurchase getPurchase(String sku) {
		return ownedSkus.contains(sku) ? new BillingPurchase(sku, "") : null;
	}
}
