/*
 * Sends failed-request messages to a remote log endpoint. registerUrls copies the shared config's
 * event, pixel and transaction URLs into trackedUrls, and logRequestError sends a message only
 * when the request's host and path match one of them. sendLog puts config and device fields into a
 * Bundle, combines it with logUrl through KruxRequest.withParams, and fetches the result with the
 * HttpClient singleton, writing to Logcat when the status is not 202 or 204 or the call fails.
 */
package app.lorrevo;

import app.utils.HttpClient;
import app.utils.KruxRequest;
import krux.config.KruxConfig;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KruxLogger {

	// A config id: 8 to 10 letters, digits, underscores or dashes (as the controller's error message says).
	public static final java.util.regex.Pattern configIdPattern = java.util.regex.Pattern.compile("[A-Za-z0-9_-]{8,10}");
	public static final java.util.concurrent.ConcurrentSkipListSet trackedUrls = new java.util.concurrent.ConcurrentSkipListSet();
	public static final HashSet successStatusCodes = new HashSet(Arrays.asList(204, 202));
	public static KruxConfig config = new KruxConfig();
	public static String logUrl;

	static {
		java.util.regex.Pattern.compile("", java.util.regex.Pattern.CASE_INSENSITIVE);
	}

	public static void registerUrls() {
		KruxConfig kruxConfig = config;
		if (kruxConfig != null) {
			trackedUrls.add(kruxConfig.event);
			trackedUrls.add(config.pixel);
			trackedUrls.add(config.transaction);
		}
	}

	public static void logRequestError(java.net.URL url, String error) {
		if (config == null || !trackedUrls.contains("https://" + url.getHost() + url.getPath())) {
			return;
		}
		sendLog("Error executing request " + url + " : " + error);
	}

	public static void sendLog(String message) {
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString("pubid", config.publisherUuid);
		bundle.putString("site_name", config.site);
		bundle.putString("errors", message);
		bundle.putString("browser_bucket", "android_app");
		bundle.putString("lang", java.util.Locale.getDefault().getLanguage());
		bundle.putString("android_device", android.os.Build.MODEL);
		bundle.putString("android_manufacturer", android.os.Build.MANUFACTURER);
		bundle.putString("android_os", "Android_" + Integer.toString(android.os.Build.VERSION.SDK_INT));
		bundle.putString("krux_sdk_version", "4.5.0");
		String requestUrl = KruxRequest.withParams(bundle, logUrl);
		try {
			HttpClient injector = HttpClient.getInstance();
			java.net.URL url = new java.net.URL(requestUrl);
			HttpClient.Response response = injector.get(url);
			// The code is a string, so a non-numeric one throws NumberFormatException, which the
			// catch below handles.
			if (!successStatusCodes.contains(Integer.parseInt(response.code))) {
				android.util.Log.e("", "Status code returned from jslog.gif is incorrect: " + response.code + ".");
			}
		} catch (NumberFormatException | java.io.IOException e) {
			android.util.Log.e("", "Unable to Log to Krux: " + e.getMessage());
		}
	}
}
