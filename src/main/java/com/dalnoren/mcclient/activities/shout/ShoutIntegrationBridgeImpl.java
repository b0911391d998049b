/*
 * Drives the Shout web page from native code and passes the page's calls back to the partner. init
 * must run before load or any call: it stores the partner and the web view, turns JavaScript on
 * and exposes PartnerCallbacks as window.partner. Each outgoing method builds a javascript: URL
 * through call and posts it to the main thread, where it is loaded only if a web view is set. The
 * billing activity from setBillingActivity gates the event and question screens and the page's
 * purchases, and pushAllowed gates incoming push notifications.
 */
package com.dalnoren.mcclient.activities.shout;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

/**
 * The bridge between the app and the Shout HTML5 webapp in a web view: calls into the page go as
 * JavaScript calls of window.shout.NAME(...), and the page calls back through the "partner" object.
 */
public class ShoutIntegrationBridgeImpl implements ShoutIntegrationBridge {

	/**
	 * Bound to the main looper, so loadUrl runs on the UI thread whichever thread calls in,
	 * including the JavaScript bridge's.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private PartnerIntegrationBridge partner;

	private WebView webView;

	private boolean pushAllowed;

	private ShoutIntegrationActivity billingActivity;

	private String localCacheUrl;

	@Override
	public void init(PartnerIntegrationBridge partner, WebView webView, boolean pushAllowed) {
		this.partner = partner;
		this.webView = webView;
		this.pushAllowed = pushAllowed;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.addJavascriptInterface(new PartnerCallbacks(), "partner");
	}

	@Override
	public void load(String url) {
		if (webView != null) {
			webView.loadUrl(url);
		}
	}

	/** The local copy of the webapp (HtmlCacheManager) is loaded once it is ready. */
	public void setLocalCacheUrl(String url) {
		localCacheUrl = url;
		load(url);
	}

	public String getLocalCacheUrl() {
		return localCacheUrl;
	}

	/**
	 * Builds window.shout&&window.shout.fn(args), so a page without window.shout skips the call
	 * instead of throwing. Strings are JSON-quoted. Other values, null included, go through
	 * String.valueOf. For example, call("showEventScreen", "e1", true) loads
	 * javascript:window.shout&&window.shout.showEventScreen("e1",true).
	 */
	private void call(String function, Object... args) {
		StringBuilder js = new StringBuilder("javascript:window.shout&&window.shout.").append(function).append('(');
		for (int i = 0; i < args.length; i++) {
			if (i > 0) {
				js.append(',');
			}
			Object arg = args[i];
			js.append(arg instanceof String ? JSONObject.quote((String) arg) : String.valueOf(arg));
		}
		final String url = js.append(')').toString();
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				if (webView != null) {
					webView.loadUrl(url);
				}
			}
		});
	}

	private void checkBilling() throws BillingNotSetException {
		if (billingActivity == null) {
			throw new BillingNotSetException("No billing activity set");
		}
	}

	@Override
	public void setLanguageCode(String languageCode) {
		call("setLanguageCode", languageCode);
	}

	@Override
	public void showEventListScreen() throws BillingNotSetException {
		call("showEventListScreen");
	}

	@Override
	public void showEventScreen(String partnerEventId, boolean hideResultsButton) throws BillingNotSetException {
		// Throws before anything is sent when no billing activity is set.
		checkBilling();
		call("showEventScreen", partnerEventId, hideResultsButton);
	}

	@Override
	public void showQuestionScreen(String partnerEventId, boolean isQuestionBatch, int questionNumber) throws BillingNotSetException {
		checkBilling();
		call("showQuestionScreen", partnerEventId, isQuestionBatch, questionNumber);
	}

	@Override
	public void subscriberProvidedAdditionalData(boolean provided) {
		call("subscriberProvidedAdditionalData", provided);
	}

	@Override
	public void handlePushNotification(String pushNotificationJson, boolean userNotified) {
		// Notifications are dropped while push is off. The flag is first set by init and later
		// overwritten by setPushNotificationPreference.
		if (pushAllowed) {
			call("handlePushNotification", pushNotificationJson, userNotified);
		}
	}

	@Override
	public void setPushToken(String token) {
		call("setPushToken", token);
	}

	@Override
	public void setPushNotificationPreference(boolean shoutPushEnabled, Map<String, String> subscriberInfo) {
		pushAllowed = shoutPushEnabled;
		// The map is passed as one JSON string, which call quotes again, so {"a":"b"} reaches the
		// page as the string "{\"a\":\"b\"}".
		call("setPushNotificationPreference", shoutPushEnabled, new JSONObject(subscriberInfo).toString());
	}

	@Override
	public void updateSubscriberInfo(Map<String, String> info) {
		call("updateSubscriberInfo", new JSONObject(info).toString());
	}

	@Override
	public void setBillingActivity(ShoutIntegrationActivity activity, String accountPublicKey) {
		this.billingActivity = activity;
	}

	/** What the page calls on window.partner. */
	private class PartnerCallbacks {

		/**
		 * The web view calls these methods on a thread other than the UI thread, and each one
		 * forwards straight to the partner.
		 */
		@JavascriptInterface
		public void html5EmbeddedReady() {
			partner.html5EmbeddedReady();
		}

		@JavascriptInterface
		public void hideShout() {
			partner.hideShout();
		}

		@JavascriptInterface
		public void showSubscriberExtendedRegistrationInfo() {
			partner.showSubscriberExtendedRegistrationInfo();
		}

		@JavascriptInterface
		public void subscriberAddedToShout(String subscriberId, String shoutIntegrationId) {
			partner.subscriberAddedToShout(subscriberId, shoutIntegrationId);
		}

		@JavascriptInterface
		public void notifyOfShoutAction(String type, String primaryId, String secondaryId) {
			partner.notifyOfShoutAction(new ShoutAction(type, primaryId, secondaryId));
		}

		@JavascriptInterface
		public String getSubscriberInfo() {
			Map<String, String> info = partner.getSubscriberInfo();
			// A null map from the partner answers "{}" instead of failing.
			return new JSONObject(info != null ? info : new HashMap<String, String>()).toString();
		}

		@JavascriptInterface
		public void purchase(String productId, String payload) {
			// With no billing activity set, a purchase request is dropped, and the page gets no
			// error.
			if (billingActivity != null) {
				billingActivity.purchase(productId, payload);
			}
		}
	}
}
