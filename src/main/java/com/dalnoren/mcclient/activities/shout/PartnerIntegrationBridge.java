package com.dalnoren.mcclient.activities.shout;

import java.util.Map;

public interface PartnerIntegrationBridge {
	
	/**
	 * asks partner to show the subscriber's extended registration info
	 */
	void showSubscriberExtendedRegistrationInfo();
	
	/**
	 * flag to notify partner that shout screen should be hidden
	 */
	void hideShout();
	
	/**
	 * flag to notify partner that an action has been taken on the shout screen
	 */
	void notifyOfShoutAction(ShoutAction shoutAction);

	Map<String, String> getSubscriberInfo();
	
	/**
	 * flag to notify partner that the subscriber has been added to shout
	 */
	void subscriberAddedToShout(String subscriberId, String shoutIntegrationId);
	
	/**
	 * flag to notify partner that html5 embedded experience is ready
	 */
	void html5EmbeddedReady();

}
