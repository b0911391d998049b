package com.dalnoren.mcclient.view;

import android.content.Context;

/** The web view of an embedded chat: the same web view as the Shout module's. */
public class CustomWebView extends com.dalnoren.mcclient.activities.shout.CustomWebView {

	public CustomWebView(Context context) {
		super(context);
	}
}
