/*
 * Hosts the full-screen gallery image viewer: after the base setup it applies the app language,
 * then inflates the viewer layout.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class GalleryImageViewerActivity extends FCBSubSectionActivity {

	@Override
	protected void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		FCBUtils.changeAppLanguage();
		
		setContentView(R.layout.activity_gallery_imageviewer);
		

	}

}
