/*
 * Reports activity lifecycle events to Flurry analytics. On start it configures the agent and
 * opens a session, on stop it closes that session, and each navigation path is logged as an event.
 */
package com.dalnoren.mcclient.activities;

import com.flurry.android.FlurryAgent;
import com.dalnoren.mcclient.R;

public class FCBActivityEventsListener extends BaseActivityEventsListener {

	public FCBActivityEventsListener(final CommonAbstractActivity activity) {
		super(activity);
	}

	@Override
	public void onActivityStart() {
		// The agent is built with the key from resources before the session starts, so every start
		// configures it first.
		new FlurryAgent.Builder().build(activity, activity.getResources()
				.getString(R.id.flurryApiKey));
		FlurryAgent.onStartSession(activity);

	}

	@Override
	public void onActivityStop() {
		FlurryAgent.onEndSession(activity);
	}

	@Override
	public void onSendNavigationNotification(final String path) {
		FlurryAgent.logEvent(path);
	}

}
