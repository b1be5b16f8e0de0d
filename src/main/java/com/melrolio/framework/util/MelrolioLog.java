package com.melrolio.framework.util;

import android.util.Log;

public class MelrolioLog {
	public static final String TAG = "Melrolio";
	/**
	 * Lowest android.util.Log level written; 0 lets all lines through.
	 */
	public static int mLevel = Log.INFO;

	public static int i(String format, Object... args) {
		if (mLevel > Log.INFO) {
			return 0;
		}
		// The text is formatted only when there are arguments: SDK text may hold '%'.
		return Log.i(TAG, args.length == 0 ? format : String.format(format, args));
	}
}
