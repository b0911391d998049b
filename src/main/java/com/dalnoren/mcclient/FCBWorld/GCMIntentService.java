/*
 * Chooses the activity a push notification opens. If the app is already running, it opens the home
 * screen, reusing the existing one. Otherwise it opens the splash screen.
 */
package com.dalnoren.mcclient.FCBWorld;

import android.content.Context;
import android.content.Intent;

import com.dalnoren.mcclient.activities.home.HomeActivity;
import com.dalnoren.mcclient.activities.splash.SplashActivity;
import com.dalnoren.mcclient.cgm.BaseCGMIntentService;

public class GCMIntentService extends BaseCGMIntentService {

	@Override
	protected Intent getNotificationIntent(final boolean isAppStarted, final Context context) {
		Intent notificationIntent = null;
		if (isAppStarted) {
			notificationIntent = new Intent(context, HomeActivity.class);
			// CLEAR_TOP with SINGLE_TOP brings an existing HomeActivity to the front and closes
			// the activities above it, instead of stacking a new home screen.
			notificationIntent 
					.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
							| Intent.FLAG_ACTIVITY_SINGLE_TOP);

		} else {
			notificationIntent = new Intent(context, SplashActivity.class);
		}
		return notificationIntent;
	}

}
