/*
 * Screen that only sets the video list layout on top of the shared activity setup.
 */
package com.dalnoren.mcclient.FCBWorld.section;

import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBActivity;
import com.dalnoren.mcclient.FCBWorld.R;

/**
 * Screen to display the list of videos.
 * 
 */
public class VideoListActivity extends FCBActivity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_list);
	}

}
