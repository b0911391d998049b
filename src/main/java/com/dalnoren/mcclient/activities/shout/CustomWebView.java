package com.dalnoren.mcclient.activities.shout;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The web view that runs the Shout webapp: JavaScript and DOM storage on. */
public class CustomWebView extends WebView {

	public CustomWebView(Context context) {
		super(context);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
	}
}
