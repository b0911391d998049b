/*
 * Shows the website section from its own layout and, while there is no connection, lays a
 * full-screen image over it. The image is inflated and added to the content root the first time it
 * is needed; later calls only switch its visibility.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

/**
 * The activity to show the website section
 */
public class WebsiteActivity extends FCBSubSectionActivity{


	/*
	 * (non-Javadoc)
	 * 
	 * @see 	android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_website);
	}

	/**
	 * Show the no connection image
	 * 
	 */
	@Override
	protected void showNoConnection() {

		// An overlay already in the view tree is made visible again instead of adding a second
		// one.
		View shownView = findViewById(R.id.no_connection_img);
		if (shownView != null) {
			shownView.setVisibility(View.VISIBLE);
			return;
		}

		// No parent is given here; the match-parent layout params are supplied when the view is
		// added below.
		ImageView noConnectionImg = (ImageView) getLayoutInflater().inflate(R.layout.no_connection_image_layout, null);

		noConnectionImg.setImageResource(FCBUtils.getNoConnectionImage());

		((ViewGroup) findViewById(android.R.id.content)).addView(noConnectionImg, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	/**
	 * Hide the no connection image
	 */
	@Override
	protected void hideNoConnection() {

		// If the image was never added, nothing is found and the call does nothing.
		View mNoConnectionView = findViewById(R.id.no_connection_img);

		if (mNoConnectionView != null) {
			mNoConnectionView.setVisibility(View.GONE);
		}
	}


}
