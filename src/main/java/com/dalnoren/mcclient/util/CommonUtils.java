package com.dalnoren.mcclient.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalnoren.mcclient.activities.settings.BaseSetNicknameActivity;
import com.dalnoren.mcclient.protocol.Utils;

import java.util.List;
import java.util.Locale;

public class CommonUtils {

	/** The language the user chose in the settings, or the device's. */
	public static String getAppLanguage(Context context) {
		String appLanguage = PreferencesUtils.getStringPreference(context, "LANGUAGE_PREFERENCE_PROP");
		if (Utils.isStringVoid(appLanguage) || appLanguage.equals("DEVICE_LANGUAGE")) {
			appLanguage = Locale.getDefault().getLanguage();
		}
		return appLanguage;
	}

	/** The class whose name the configuration holds under the given id; null when there is none. */
	public static Class<?> getConfiguredClass(int resourceId, Context context) {
		try {
			return Class.forName(context.getResources().getString(resourceId));
		} catch (Exception e) {
			Log.e("CommonUtils", "No configured class for " + resourceId, e);
			return null;
		}
	}

	/** True when the activity is the one on top of its task. */
	public static boolean isActivityInTop(Activity activity) {
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
		if (tasks == null || tasks.isEmpty() || tasks.get(0).topActivity == null) {
			return !activity.isFinishing();
		}
		return tasks.get(0).topActivity.getClassName().equals(activity.getClass().getName());
	}

	/** Opens the screen where the user sets the nickname of the profile. */
	public static void startSetProfileActivity(Activity activity) {
		activity.startActivity(new Intent(activity, BaseSetNicknameActivity.class));
	}
}
