/*
 * Plays an article video from the "videoUrl" intent extra. If a Dailymotion id can be taken from
 * the url, the embedded DMWebVideoView plays it. Otherwise the url is handed to an external
 * viewer, and the activity finishes when that viewer returns. Pause, resume and back presses are
 * passed on to the video view.
 */
package com.dalnoren.mcclient.FCBWorld.section.sub;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.dalnoren.mcclient.FCBWorld.FCBSubSectionActivity;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.video.DMWebVideoView;

public class ArticleVideoActivity extends FCBSubSectionActivity{

	private DMWebVideoView mVideoView;
	private String videoUrl;
	/**
	 * Request code that marks the external viewer's result in onActivityResult.
	 */
	private final int VIDEO_REQUEST = 1231;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);      
        setContentView(R.layout.activity_video_article);
        
        if(getIntent().getExtras()!=null){
	        this.videoUrl = getIntent().getExtras().getString("videoUrl");
	        
			mVideoView = (DMWebVideoView) findViewById(R.id.article_videoview);	
			// Lets the video view switch to native fullscreen on its own.
			mVideoView.setAllowAutomaticNativeFullscreen(true);
			
			String id = getDailyMotionId(videoUrl);
			if (id != null){
				mVideoView.setVideoId(id, true);
			} else {
				launchExternal();
			}		
		} else {
			this.finish();			
		}
	    
    }

	private void launchExternal() {
		Uri parsedUri = Uri.parse(videoUrl);
		Intent intent = new Intent(Intent.ACTION_VIEW, parsedUri);
		// Started for a result so that the return from the external player can close this screen.
		startActivityForResult(intent,VIDEO_REQUEST);
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode==VIDEO_REQUEST){
			finish();
		}
		
	}

	@SuppressLint("NewApi") 
	@Override
    protected void onPause() {
		super.onPause();
		// The video view is paused and resumed only on Honeycomb and later.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			mVideoView.onPause();
		}
	}
	
	@SuppressLint("NewApi") 
	@Override
	protected void onResume() {
		super.onResume();
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.HONEYCOMB){
			mVideoView.onResume();
		}
	}

	@Override
	public void onBackPressed() {
		// The back press goes to the video view with this activity, and super is not called.
		mVideoView.handleBackPress(this);
	}
	
	// Returns the Dailymotion video id found in the url, or null if there is none.
	private String getDailyMotionId(String url) {	    
	    // The pattern is used as a split delimiter, so the pieces left around the matched part are
	    // the candidates. For a url without dailymotion.com, the split returns the whole url; it
	    // starts with "http", so null is returned.
	    String m[] = url.split(
	                "^.+dailymotion.com/((video|hub)/([^_]+))?[^#]*(#video=([^_&]+))?/");                            
	    if (m != null && m.length != 0)
	        for (String s : m)
	            if (null != s && !s.isEmpty() && !s.startsWith("http")) return s;
	    return null;
	}
}
