package com.melrolio.app;

import android.content.Context;

/**
 * The framework's handle on the Android application: the game's Application sets mApp before
 * anything else runs.
 */
public class Application {
	public static android.app.Application mApp;

	public Context getContext() {
		return mApp;
	}

	public String getString(int resId) {
		return mApp.getString(resId);
	}
}
