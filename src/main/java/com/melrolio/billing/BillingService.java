package com.melrolio.billing;

import android.app.Activity;
import android.content.Intent;

/**
 * Base of the platform payments. The main activity creates the one service with create().
 */
public abstract class BillingService {
	private static BillingService mInstance;
	private BillingItem mItem;
	private BillingListener mListener;

	public static BillingService create(Class<? extends BillingService> serviceClass) {
		try {
			mInstance = serviceClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalArgumentException(serviceClass.getName(), e);
		}
		return mInstance;
	}

	public static BillingService getInstance() {
		return mInstance;
	}

	/**
	 * The game's order call; the answer reaches listener through payResult.
	 */
	public void order(Activity activity, BillingItem item, BillingListener listener) {
		mItem = item;
		mListener = listener;
		doOrder(activity, item, listener);
	}

	protected void payResult(int code) {
		mListener.onBillingResult(mItem, code, getMessage(code));
	}

	public abstract String getMessage(int code);

	public abstract boolean isSuccess(int code);

	protected abstract void doOrder(Activity activity, BillingItem item, BillingListener listener);

	/**
	 * @return null: no purchase list
	 */
	public String showPurchaseList(Activity act) {
		return null;
	}

	/**
	 * @return false: the result is not billing's
	 */
	public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
		return false;
	}
}
