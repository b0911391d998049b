/*
 * Shows the apps screen from the activity_apps layout and overrides the parent's connection hooks.
 * Losing the connection lays a full-size image over the content, and regaining it hides that image
 * and rebuilds the activity.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.annotation.SuppressLint;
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
 * Screen with other apps information
 *
 */
public class AppsActivity extends FCBActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_apps);
	}
	@Override
	protected void showNoConnection() {
		
		// Inflated with a null parent, so the full-size layout params are supplied when it is
		// added to the content frame below.
		ImageView noConnection = (ImageView)getLayoutInflater().inflate(R.layout.no_connection_image_layout, null);
		noConnection.setImageResource(FCBUtils.getNoConnectionImage());
		ViewGroup contentFrameLayout = (ViewGroup) findViewById(android.R.id.content);
		contentFrameLayout.addView(noConnection, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		
	}
	@SuppressLint("NewApi")
	@Override
	protected void hideNoConnection() {
		
		View noConnectionView = findViewById(R.id.no_connection_img);
		
		// When no image was ever added, nothing happens, so the activity is rebuilt only after a
		// shown loss; recreate() needs API 11.
		if(noConnectionView != null){
			
			noConnectionView.setVisibility(View.GONE);
			
			if(android.os.Build.VERSION.SDK_INT >= 11){
				this.recreate();
			}
			
		}
		
	}

	
}
