/*
 * Handles push intents on the IntentService's worker thread. A registration intent stores its id
 * in the preferences. For a received message, ShoutController turns the message into alert text,
 * which is shown as a notification and also broadcast with DISPLAY_MESSAGE_ACTION so that open
 * screens can show it. A tap on the notification opens the intent the subclass returns, which the
 * subclass picks by whether the app's activity stack holds any activity.
 */
package com.dalnoren.mcclient.cgm;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.shout.ShoutController;
import com.dalnoren.mcclient.adapters.AppController;
import com.dalnoren.mcclient.util.PreferencesUtils;

/**
 * Receives the push messages (GCM intents): keeps the registration id, and for a message shows a
 * notification that opens the intent the subclass gives, and tells the open screens.
 */
public abstract class BaseCGMIntentService extends IntentService {

	private static final String CHANNEL_ID = "mcclient_push";

	public BaseCGMIntentService() {
		super("BaseCGMIntentService");
	}

	/** The screen that the notification opens: the running app's, or its start when it is not running. */
	protected abstract Intent getNotificationIntent(boolean isAppStarted, Context context);

	@Override
	protected void onHandleIntent(Intent intent) {
		if (intent == null) {
			return;
		}
		String action = intent.getAction();
		if ("com.google.android.c2dm.intent.REGISTRATION".equals(action)) {
			String regId = intent.getStringExtra("registration_id");
			// A registration intent without an id leaves the stored one as it is.
			if (regId != null) {
				PreferencesUtils.setPreferenceValue(this, "PREF_GCM_REGISTER_ID", regId);
			}
		} else if ("com.google.android.c2dm.intent.RECEIVE".equals(action)) {
			String message = intent.getStringExtra(CommonAbstractActivity.EXTRA_MESSAGE);
			// A message without the extra is dropped: no notification and no broadcast.
			if (message != null) {
				onMessage(this, message);
			}
		}
	}

	protected void onMessage(Context context, String message) {
		String alert = ShoutController.getInstance().parseShoutPush(message);
		boolean isAppStarted = !AppController.getInstance().getActivitiesStack().isEmpty();
		Intent notificationIntent = getNotificationIntent(isAppStarted, context);
		// With request code 0 and FLAG_UPDATE_CURRENT, one PendingIntent is reused with the newest
		// extras; newer Android releases require a mutability flag such as FLAG_IMMUTABLE.
		PendingIntent pending = PendingIntent.getActivity(context, 0, notificationIntent,
				PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		Notification.Builder builder;
		// From API 26 a notification needs a channel; creating a channel that already exists makes
		// no second one, so this can run on every message.
		if (Build.VERSION.SDK_INT >= 26) {
			manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Push", NotificationManager.IMPORTANCE_DEFAULT));
			builder = new Notification.Builder(context, CHANNEL_ID);
		} else {
			builder = new Notification.Builder(context);
		}
		Notification notification = builder.setSmallIcon(context.getApplicationInfo().icon)
				.setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager())).setContentText(alert)
				.setContentIntent(pending).setAutoCancel(true).build();
		// The fixed id 1 makes each push replace the previous notification instead of adding
		// another.
		manager.notify(1, notification);
		Intent display = new Intent(CommonAbstractActivity.DISPLAY_MESSAGE_ACTION);
		display.putExtra(CommonAbstractActivity.EXTRA_MESSAGE, alert);
		context.sendBroadcast(display);
	}
}
