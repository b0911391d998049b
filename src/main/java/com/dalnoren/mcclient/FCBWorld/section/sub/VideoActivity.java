/*
 * Builds a VideoView in code, attaches standard controls and starts streaming the given url;
 * without a url it closes at once.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;

/**
 * Plays the video whose url comes in the "videoUrl" extra, with the standard controls.
 */
public class VideoActivity extends FCBSubSectionActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String videoUrl = getIntent().getStringExtra("videoUrl");
		// Uri.parse needs a non-null string, so a missing extra ends the activity before any view
		// is built.
		if (videoUrl == null) {
			finish();
			return;
		}
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setMediaController(new MediaController(this));
		videoView.setVideoURI(Uri.parse(videoUrl));
		videoView.start();
	}
}
