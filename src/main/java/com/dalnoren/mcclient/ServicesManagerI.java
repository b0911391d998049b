package com.dalnoren.mcclient;

import android.content.Intent;

import com.dalnoren.messaging.model.Action;
import com.dalnoren.messaging.model.MPPacketV1_0;

/** Maps the app's service ids to its screens. The configured class (R.id.servicesManagerClass) implements it. */
public interface ServicesManagerI {

	Intent getIntentForPrefixedService(String serviceId);

	Intent getIntentForPrefixedService(Class<?> activityClass);

	Class<?> lookInFixedServices(String serviceId);

	void startNewBoxActivity(Action action, MPPacketV1_0 packet);
}
