package com.melrolio.util;

import android.content.Context;
import android.graphics.Typeface;

import java.util.HashMap;

public class MelrolioFont {
	/**
	 * Loaded fonts under every name the game's text asks for them by.
	 */
	public static final HashMap<String, Typeface> mFonts = new HashMap<String, Typeface>();

	public static Typeface loadFromAsset(Context context, String assetPath, String... names) {
		Typeface typeface = Typeface.createFromAsset(context.getAssets(), assetPath);
		for (String name : names) {
			mFonts.put(name, typeface);
		}
		return typeface;
	}
}
