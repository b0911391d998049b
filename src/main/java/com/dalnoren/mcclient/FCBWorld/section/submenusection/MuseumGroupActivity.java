/*
 * Opens the group museum tickets page in a web view inside its own layout. A lost connection is
 * shown by laying a full-screen image over the activity's content root. That image is created on
 * first use and afterwards only shown or hidden. Restoring the connection hides it.
 */
package com.dalnoren.mcclient.FCBWorld.section.submenusection;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class MuseumGroupActivity extends FCBSubSectionActivity {

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_tickets_museumgroup);
		((android.webkit.WebView) findViewById(R.id.web_view)).loadUrl(FCBUtils.getTicketsMuseumGroupUrl());
	}
	
	/**
	 * Adds a full-screen image on top of the content root once, then reuses it.
	 */
	@Override
	protected void showNoConnection() {
		// Finding the image by id lets later calls reuse it instead of adding a second copy.
		View existingView = findViewById(R.id.no_connection_img);
		if (existingView != null) {
			existingView.setVisibility(View.VISIBLE);
			return;
		}
		// No parent is given on inflation, so the MATCH_PARENT params passed to addView decide its
		// size. Reuse depends on the inflated root having the no_connection_img id.
		ImageView ivNoConnection = (ImageView) getLayoutInflater().inflate(
				R.layout.no_connection_image_layout, null);
		ivNoConnection.setImageResource(FCBUtils.getNoConnectionImage());
		((ViewGroup) findViewById(android.R.id.content)).addView(ivNoConnection, new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected void hideNoConnection() {
		// Safe to call before any image exists; the null check makes it a no-op then.
		View noConnectionView = findViewById(R.id.no_connection_img);
		if (noConnectionView != null)
			noConnectionView.setVisibility(View.GONE);
	}
}
