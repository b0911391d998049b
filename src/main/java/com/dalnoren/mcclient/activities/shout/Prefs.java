package com.dalnoren.mcclient.activities.shout;

import android.content.Context;

/** String values of the Shout module, kept in its own preferences. */
public class Prefs {

	private static final String PREFS = "shout_prefs";

	public static String getKey(Context context, String key) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(key, null);
	}

	public static void addKey(Context context, String key, String value) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString(key, value).apply();
	}
}
