/*
 * Shows the GamePass page in a WebView, loading its URL from FCBUtils on creation, and overlays a
 * full-size image while the connection is lost. The overlay is added once, then toggled between
 * VISIBLE and GONE by the two connection hooks.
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
 * 
 * Screen with Gamepass information
 *
 */

public class GamePassActivity extends FCBActivity {
	



		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_gamepass);
			((android.webkit.WebView) findViewById(R.id.web_view)).loadUrl(FCBUtils.getGamePassUrl());
		}
		
		
		

		@Override
		protected void showNoConnection() {
			
			// An image left by an earlier loss is found by its id and reused, so repeated calls do
			// not stack new overlays.
			View existingView = findViewById(R.id.no_connection_img);
			if(existingView != null){
				existingView.setVisibility(View.VISIBLE);
				return;
			}
			// Inflated without a parent; the full-size layout params are given when it is added to
			// the content frame.
			ImageView noConnection = (ImageView)getLayoutInflater().inflate(R.layout.no_connection_image_layout, null);
			noConnection.setImageResource(FCBUtils.getNoConnectionImage());
			ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
			contentFrameLayout.addView(noConnection, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
			
		}
		
		

		/**
		 * Only hides the overlay; the activity is not rebuilt. The image stays in the hierarchy as
		 * GONE, and showNoConnection makes it visible again.
		 */
		@Override
		protected void hideNoConnection() {
			
			View noConnectionView = findViewById(R.id.no_connection_img);
			
			if(noConnectionView != null){
				
				noConnectionView.setVisibility(View.GONE);
				
			}
			
		}
		
		
	

}
