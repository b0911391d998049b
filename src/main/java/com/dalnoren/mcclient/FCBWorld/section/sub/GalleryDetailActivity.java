/*
 * Hosts the gallery detail screen: after the shared sub-section setup it applies the app language,
 * then inflates the gallery detail layout.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class GalleryDetailActivity extends FCBSubSectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// Runs before setContentView so that the inflated layout uses the language applied here.
		FCBUtils.changeAppLanguage();
		
		setContentView(R.layout.activity_gallery_detail);
	}

}
