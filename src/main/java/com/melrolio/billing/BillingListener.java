package com.melrolio.billing;

public interface BillingListener {
	/**
	 * @param code 0 paid, 1 failed, 2 canceled, 3 result unknown
	 */
	void onBillingResult(BillingItem item, int code, String message);
}
