package com.dalnoren.mcclient.activities.tweet;

import android.view.View;
import android.widget.TextView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;

/**
 * The Twitter sign-in screen. Twitter's sign-in service is not rebuilt: the screen says so and
 * answers RESULT_CANCELED, so the caller stays signed out.
 */
public class TwitterCommunicationActivity extends AbstractActivity {

	@Override
	protected View generateConcreteContent() {
		setResult(RESULT_CANCELED);
		TextView message = new TextView(this);
		message.setText(R.string.twitter_signin_unavailable);
		return message;
	}

	@Override
	protected boolean showBottomAd() {
		return false;
	}

	@Override
	protected String getSectionNameForHeader() {
		return "Twitter";
	}

	@Override
	protected String getNavigationPath() {
		return "f_twitter/s_login";
	}
}
