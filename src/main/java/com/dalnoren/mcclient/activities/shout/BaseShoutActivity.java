/*
 * Hosts the Shout web view in a new layout each time the content is built, with ShoutController's
 * single instance holding the view between visits.
 */
package com.dalnoren.mcclient.activities.shout;

import android.view.View;
import android.widget.RelativeLayout;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.adapters.help.HelpController;

/** The Shout screen: the Shout webapp's web view, loaded once by ShoutController and moved into this screen. */
public class BaseShoutActivity extends AbstractActivity {

	@Override
	protected View generateConcreteContent() {
		RelativeLayout main = new RelativeLayout(this);
		ShoutController shoutController = ShoutController.getInstance();
		// On the first visit there is no view yet, so it is created and loaded from the
		// shout.baseUrl setting. Later visits hand the existing view to loadWebView instead of
		// loading the page again.
		if (shoutController.getWebView() == null) {
			ShoutController.doShoutInitialLoad(HelpController.getInstance().getConfigurationProperty("shout.baseUrl"), this, null, null, main);
		} else {
			ShoutController.loadWebView(shoutController.getWebView(), main);
		}
		return main;
	}

	@Override
	protected boolean showBottomAd() {
		return false;
	}

	@Override
	protected String getSectionNameForHeader() {
		return getString(R.string.shout_push_title);
	}

	@Override
	protected String getNavigationPath() {
		return "f_shout/s_main";
	}
}
