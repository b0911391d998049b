/*
 * Every getter and setter goes through one private SharedPreferences file. Readers fall back to
 * null or to the default the caller passes. Setters write with apply, which returns at once and
 * saves in the background. The account and profile helpers only fix the key for each value, so a
 * value written through setPreferenceValue under the same key is read back by the matching getter.
 */
package com.dalnoren.mcclient.util;

import android.content.Context;
import android.content.SharedPreferences;

/** The client's preferences: the user's account and profile, and free string/boolean/long values. */
public class PreferencesUtils {

	private static final String PREFS = "mcclient_prefs";

	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
	}

	public static String getStringPreference(Context context, String key) {
		// Returns null when the key was never set; CommonUtils.getAppLanguage relies on this to
		// fall back to the device language.
		return prefs(context).getString(key, null);
	}

	public static void setPreferenceValue(Context context, String key, String value) {
		prefs(context).edit().putString(key, value).apply();
	}

	public static boolean getBooleanPreference(Context context, String key, boolean defaultValue) {
		return prefs(context).getBoolean(key, defaultValue);
	}

	public static void setBooleanPreferenceValue(Context context, String key, boolean value) {
		prefs(context).edit().putBoolean(key, value).apply();
	}

	public static void setLongPreferenceValue(Context context, String key, long value) {
		prefs(context).edit().putLong(key, value).apply();
	}

	public static String getEmail(Context context) {
		return getStringPreference(context, "mail");
	}

	public static void setEmail(Context context, String email) {
		setPreferenceValue(context, "mail", email);
	}

	public static String getUsername(Context context) {
		return getStringPreference(context, "userIdentifier");
	}

	public static void setUsernamePassword(Context context, String username, String password) {
		// Both keys go into one edit, so the username and password are stored together in a single
		// apply.
		prefs(context).edit().putString("userIdentifier", username).putString("password", password).apply();
	}

	public static String getNickname(Context context) {
		return getStringPreference(context, "nickname");
	}

	public static void setNickname(Context context, String nickname) {
		setPreferenceValue(context, "nickname", nickname);
	}

	public static String getFacebookId(Context context) {
		return getStringPreference(context, "facebookId");
	}

	public static void setFacebookId(Context context, String facebookId) {
		setPreferenceValue(context, "facebookId", facebookId);
	}

	public static String getTwitterId(Context context) {
		return getStringPreference(context, "twitterId");
	}

	public static void setTwitterId(Context context, String twitterId) {
		setPreferenceValue(context, "twitterId", twitterId);
	}

	public static void setProfileAvatarImage(Context context, String imageUri) {
		setPreferenceValue(context, "profileAvatarImage", imageUri);
	}

	public static void setProfileVersion(Context context, long version) {
		// The version is stored as a long under the key Profile, unlike the string-valued profile
		// fields.
		setLongPreferenceValue(context, "Profile", version);
	}
}
