package com.dalnoren.mcclient.activities;

/** An events listener that does nothing; subclasses report the events where they need. */
public class BaseActivityEventsListener implements ActivityEventsListenerI {

	protected final CommonAbstractActivity activity;

	public BaseActivityEventsListener(CommonAbstractActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onActivityStart() {
	}

	@Override
	public void onActivityStop() {
	}

	@Override
	public void onSendNavigationNotification(String path) {
	}
}
