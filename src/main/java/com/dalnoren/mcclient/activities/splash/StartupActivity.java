package com.dalnoren.mcclient.activities.splash;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalnoren.mcclient.adapters.AppController;

import java.util.List;
import java.util.Locale;

/**
 * 
 * 	In this Activity is decided whether the app must be started again:
 * 	<ul>
 * 	<li> If the app task is still running with other Activities, nothing is started and the existing task is shown
 *	<li> If the app is not running or only this Activity is in its task, SplashActivity is started
	</ul>
 *
 */
public class StartupActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// Activity does not appear because it is always finished
		if (needStartApp()) {
			// Stored before SplashActivity can replace the default locale, so the device language
			// is still known afterwards.
			AppController
					.getInstance()
					.getSessionVariables()
					.put("DEVICE_CONFIGURED_LANGUAGE_VAR",
							Locale.getDefault().getLanguage());
			Intent i = new Intent(this, SplashActivity.class);
			startActivity(i);
		}
		// Finished in both cases, so this activity never stays in the back stack.
		finish();

	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	/**
	 * Checks if it is neccesary to start the full app or if has been called
	 * from a previous Activity in the History stack
	 * 
	 */
	private boolean needStartApp() {
		ActivityManager am = (ActivityManager) this
				.getSystemService(ACTIVITY_SERVICE);
		List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1024);
		
		if (runningTasks.isEmpty()) {
			// No running tasks reported
			return true;
		}

		String ourAppPackageName = getPackageName();

		final int size = runningTasks.size();
		for (int i = 0; i < size; ++i) {
			ActivityManager.RunningTaskInfo rt = runningTasks.get(i);
			// Only the first task based in this package decides; a count of 1 means this activity
			// is its only entry, so the app is started.
			if (ourAppPackageName.equals(rt.baseActivity.getPackageName())) {

				// If the running task is of length == 1, then the app has been
				// fully closed
				return rt.numActivities == 1;
			}
		}

		// We are not running, so we must start the app
		return true;
	}
}
