package com.dalnoren.mcclient.view;

import android.content.Context;
import android.webkit.WebSettings;
import android.webkit.WebView;

/** The web view of an embedded HTML service: JavaScript and DOM storage on. */
public class HTMLServiceWebView extends WebView {

	public HTMLServiceWebView(Context context) {
		super(context);
		WebSettings settings = getSettings();
		settings.setJavaScriptEnabled(true);
		settings.setDomStorageEnabled(true);
	}
}
