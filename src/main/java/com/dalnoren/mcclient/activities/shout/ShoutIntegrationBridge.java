package com.dalnoren.mcclient.activities.shout;

import android.webkit.WebView;

import java.util.Map;

/**
 * allows partner to load shout (web-app) using a url. then communicate with web-app using methods below.
 *
 */
public interface ShoutIntegrationBridge {
	
	/**
	 * loads the html page at the given url.
	 */
	void load(String url);
	
	/**
	 * initializes
	 */
	void init(PartnerIntegrationBridge partner, WebView webView, boolean pushAllowed);
	
	/**
	 * sets the language code.
	 */
	void setLanguageCode(String languageCode);
	
	/**
	 * shows the eventList screen
	 * throws BillingNotSetException if setBillingActivity() has not been called
	 */
	void showEventListScreen() throws BillingNotSetException;
	
	/**
	 * shows the event screen
	 * throws BillingNotSetException if setBillingActivity() has not been called
	 */
	void showEventScreen(String partnerEventId, boolean hideResultsButton) throws BillingNotSetException;
	
	
	/**
	 * shows the questionId screen
	 * throws BillingNotSetException if setBillingActivity() has not been called
	 */
	void showQuestionScreen(String partnerEventId, boolean isQuestionBatch, int questionNumber) throws BillingNotSetException;
	
	/**
	 * flag to set whether or not subscriber has provided additional data. 
	 */
	void subscriberProvidedAdditionalData(boolean provided);
	/**
	 * handles a push notification and may display popup message
	 */
	void handlePushNotification(String pushNotificationJson, boolean userNotified);
	
	void setPushToken(String token);
	void setPushNotificationPreference(boolean shoutPushEnabled, Map<String, String> subscriberInfo);
	
	void updateSubscriberInfo(Map<String, String> info);

	void setBillingActivity(ShoutIntegrationActivity activity, String accountPublicKey);
}
