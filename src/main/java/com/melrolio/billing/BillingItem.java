/*
 * Immutable description of one purchasable item, its id, title and price, that BillingService
 * passes to the listener with each result.
 */
package com.melrolio.billing;

public class BillingItem {
	private final String mId;
	private final String mTitle;
	private final double mPrice;

	/**
	 * @param price in yuan
	 */
	public BillingItem(String id, String title, double price) {
		mId = id;
		mTitle = title;
		mPrice = price;
	}

	public String getId() {
		return mId;
	}

	public String getTitle() {
		return mTitle;
	}

	public double getPrice() {
		return mPrice;
	}
}
