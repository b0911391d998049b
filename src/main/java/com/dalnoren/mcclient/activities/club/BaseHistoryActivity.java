/*
 * Builds the history screen as a WebView that opens the configured page, or shows a plain-text
 * no-data message when the property is missing; its header title and navigation path are fixed.
 */
package com.dalnoren.mcclient.activities.club;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;

/** The club's history: the page the configuration names ("history.url"). */
public class BaseHistoryActivity extends AbstractActivity {

	@Override
	protected View generateConcreteContent() {
		WebView webView = new WebView(this);
		// Keeps link loads inside this WebView instead of opening a browser.
		webView.setWebViewClient(new WebViewClient());
		String url = HelpController.getInstance().getConfigurationProperty("history.url");
		if (url != null) {
			webView.loadUrl(url);
		} else {
			// The text/plain type makes the message display as literal text rather than as HTML.
			webView.loadData(getString(R.string.c_no_data_error_msg), "text/plain", "UTF-8");
		}
		return webView;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.club_title);
	}

	@Override
	protected String getNavigationPath() {
		return "f_club/s_history";
	}
}
