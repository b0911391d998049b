package com.dalnoren.mcclient.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.activities.CommonAbstractActivity;

import java.util.Map;

/**
 * Loads an embedded HTML service into a screen's web view: the service URL gets the view's size,
 * the app language, the user's nickname, the section and the service's own parameters.
 */
public class HTMLEmbeddedServicesUtils {

	private final CommonAbstractActivity activity;

	private final WebView webView;

	private int width;

	private int height;

	public HTMLEmbeddedServicesUtils(CommonAbstractActivity activity, WebView webView) {
		this.activity = activity;
		this.webView = webView;
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
	}

	public void showServiceInWebView(String url, int width, int height, Class<?> activityClass, String section) {
		showServiceInWebView(url, width, height, activityClass, section, null, null);
	}

	public void showServiceInWebView(String url, int width, int height, Class<?> activityClass, String section,
			Map<String, String> parameters, String service) {
		if (url == null) {
			return;
		}
		this.width = width;
		this.height = height;
		Uri.Builder builder = Uri.parse(url).buildUpon();
		builder.appendQueryParameter("width", String.valueOf(width));
		builder.appendQueryParameter("height", String.valueOf(height));
		builder.appendQueryParameter("Language", CommonUtils.getAppLanguage(activity));
		String nickname = PreferencesUtils.getNickname(activity);
		if (nickname != null) {
			builder.appendQueryParameter("nickname", nickname);
		}
		if (section != null) {
			builder.appendQueryParameter("section", section);
		}
		if (service != null) {
			builder.appendQueryParameter("service", service);
		}
		if (parameters != null) {
			for (Map.Entry<String, String> parameter : parameters.entrySet()) {
				if (parameter.getValue() != null) {
					builder.appendQueryParameter(parameter.getKey(), parameter.getValue());
				}
			}
		}
		webView.loadUrl(builder.build().toString());
	}

	/** Runs a JavaScript call of the page, as "f(args)". */
	public void invokeJavascriptCommand(String command) {
		webView.loadUrl("javascript:" + command);
	}

	public void refresh() {
		webView.reload();
	}

	/** Tells the page the new size of the view. */
	public void resize() {
		webView.loadUrl("javascript:window.onResize&&window.onResize(" + width + "," + height + ")");
	}

	public void onActivityStart() {
		webView.onResume();
	}

	public void onActivityStop() {
		webView.onPause();
	}

	/** A result that the page asked for (a picture ...) goes back to it as its URI. */
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (data != null && data.getData() != null) {
			webView.loadUrl("javascript:window.onActivityResult&&window.onActivityResult(" + requestCode + ",'" + data.getData() + "')");
		}
	}
}
