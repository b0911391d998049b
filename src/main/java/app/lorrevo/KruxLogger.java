package app.lorrevo;

import app.utils.FragmentInjector;
import krux.config.KruxConfig;
import kaltura.request.RequestParams;

import java.util.Arrays;
import java.util.HashSet;

public abstract class KruxLogger {

	public static final java.util.regex.Pattern emptyPattern = java.util.regex.Pattern.compile("");
	public static final java.util.concurrent.ConcurrentSkipListSet trackedUrls = new java.util.concurrent.ConcurrentSkipListSet();
	public static final HashSet successStatusCodes = new HashSet(Arrays.asList(204, 202));
	public static KruxConfig config = new KruxConfig();
	public static String logUrl;

	static {
		java.util.regex.Pattern.compile("", 2);
	}

	public static void registerUrls() {
		KruxConfig kruxConfig = config;
		if (kruxConfig != null) {
			trackedUrls.add(kruxConfig.event);
			trackedUrls.add(config.pixel);
			trackedUrls.add(config.transaction);
		}
	}

	public static void logRequestError(java.net.URL url, String str) {
		if (config == null || !trackedUrls.contains("https://" + url.getHost() + url.getPath())) {
			return;
		}
		sendLog("Error executing request " + url + " : " + str);
	}

	public static void sendLog(String str) {
		android.os.Bundle bundle = new android.os.Bundle();
		bundle.putString("pubid", config.publisherUuid);
		bundle.putString("site_name", config.site);
		bundle.putString("errors", str);
		bundle.putString("browser_bucket", "android_app");
		bundle.putString("lang", java.util.Locale.getDefault().getLanguage());
		bundle.putString("android_device", android.os.Build.MODEL);
		bundle.putString("android_manufacturer", android.os.Build.MANUFACTURER);
		bundle.putString("android_os", "Android_" + Integer.toString(android.os.Build.VERSION.SDK_INT));
		bundle.putString("krux_sdk_version", "4.5.0");
		String requestUrl = com.bumptech.glide.c_2.b(bundle, logUrl);
		try {
			FragmentInjector injector = FragmentInjector.getInstance();
			java.net.URL url = new java.net.URL(requestUrl);
			RequestParams response = injector.execute(url);
			if (!successStatusCodes.contains(Integer.parseInt(response.referrer))) {
				android.util.Log.e("", "Status code returned from jslog.gif is incorrect: " + response.sessionId + ".");
			}
		} catch (NumberFormatException | java.net.MalformedURLException e) {
			android.util.Log.e("", "Unable to Log to Krux: " + e.getMessage());
		}
	}
}
