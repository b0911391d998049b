package com.dalnoren.mcclient.activities;

/** Told of a screen's start, stop and navigation; the configured class (R.id.activityEventsListenerClass) implements it. */
public interface ActivityEventsListenerI {

	void onActivityStart();

	void onActivityStop();

	void onSendNavigationNotification(String path);
}
