/*
 * Shows the legal screen layout. While offline, it covers the content with a full-screen
 * no-connection image, and the image is removed again once the connection returns.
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

public class LegalActivity extends FCBSubSectionActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    setContentView(R.layout.activity_legal);
	}
	
	@Override
	protected void showNoConnection() {
		 
		 // Inflated with no parent, so the image is attached by hand below to the activity's
		 // content frame with MATCH_PARENT in both directions.
		 ImageView i = (ImageView) getLayoutInflater().inflate(
	                R.layout.no_connection_image_layout, null);
		 
		 i.setImageResource(FCBUtils.getNoConnectionImage());
	     // android.R.id.content is the frame that holds the layout set in onCreate, so the image
	     // sits over the legal content.
	     ViewGroup rootView = (ViewGroup) this.findViewById(android.R.id.content);
	     rootView.addView(i, new FrameLayout.LayoutParams(
	                ViewGroup.LayoutParams.MATCH_PARENT,
	                ViewGroup.LayoutParams.MATCH_PARENT));		 
		 
	}
	
	@Override
	protected void hideNoConnection() {
		// Every image is removed from its parent, so each later showNoConnection adds a fresh image.
		View v;
		while ((v = findViewById(R.id.no_connection_img)) != null ){
			((ViewGroup) v.getParent()).removeView(v);
		}
	}

}
