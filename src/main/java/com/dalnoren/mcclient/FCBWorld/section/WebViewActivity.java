/*
 * Opens, in a WebView, the URL passed in through the launching intent's web view URL extra. It
 * overrides the inherited no-connection handling the same way the tour screen does. A full-screen
 * image is laid over the content, and every copy of it is later removed by id.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

/**
 * Web page open activity.
 * 
 */
public class WebViewActivity extends FCBActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The URL comes only from the intent extra that the caller must set before starting this
		// activity.
		setContentView(R.layout.activity_webview);
		((android.webkit.WebView) findViewById(R.id.web_view)).loadUrl(getIntent().getStringExtra(com.dalnoren.mcclient.FCBWorld.util.FCBConstants.INTENT_EXTRA_WEBVIEW_URL));
	}
	
	@Override
	protected void showNoConnection() {
		// The image is inflated without a parent, given the no-connection drawable and added over
		// the whole content frame. Repeated calls stack copies, and hideNoConnection's loop
		// removes them all.
		ImageView noConnectionImage = (ImageView) getLayoutInflater().inflate(R.layout.no_connection_image_layout, null);
		noConnectionImage.setImageResource(FCBUtils.getNoConnectionImage());
		((ViewGroup)findViewById(android.R.id.content)).addView(noConnectionImage, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}
	
	/**
	 * Removes every view found by id. A missing view is ignored.
	 */
	@Override
	protected void hideNoConnection() {
		View noConnectionImage;
		while((noConnectionImage = findViewById(R.id.no_connection_img)) != null){
			((ViewGroup) noConnectionImage.getParent()).removeView(noConnectionImage);
		}
	}

}
