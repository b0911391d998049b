/*
 * Plays a video full screen and reports through the activity result whether it played to the end.
 * Content creation reads the section name and URL from the intent, adds a horizontally centred
 * VideoView with this activity as its prepared, error and completion listener, and presets the
 * result to cancelled. On each resume, a pausable video is resumed; otherwise playback starts
 * over, which shows a loading dialog and sets the URI, or first runs RetrieveUrlTask when no URL
 * was given. Completion sets RESULT_OK and finishes; an aborting error shows a toast and finishes
 * with RESULT_CANCELED.
 */
package com.dalnoren.mcclient.activities.multimedia;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.MediaController;
import android.widget.RelativeLayout;
import android.widget.Toast;
import android.widget.VideoView;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.AbstractActivity;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.protocol.error.GPResponseException;
import com.dalnoren.mcclient.util.BaseAsyncTask;

public class VideoPlayActivity extends AbstractActivity implements MediaPlayer.OnPreparedListener,
		MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener {

	private static final String LOG_TAG = "VideoPlayActivity";

	public static final String VIDEO_ID_PARAM = "id";

	public static final String VIDEO_CONTROLS_PARAM = "controls";

	public static final String VIDEO_SECTION_NAME_PARAM = "section";

	public static final String VIDEO_URL_PARAM = "url";

	protected String videoUrl;

	protected VideoView videoView;

	@Override
	protected String getSectionNameForHeader() {
		return "";
	}

	@Override
	protected boolean isFullScreen() {
		return true;
	}

	@Override
	protected boolean showTitle() {
		return false;
	}

	private String sectionName = null;

	@Override
	protected String getNavigationPath() {
		// Null until generateConcreteContent reads the section extra.
		return sectionName;
	}

	@Override
	protected View generateConcreteContent() {

		sectionName = getIntent().getStringExtra(VIDEO_SECTION_NAME_PARAM);
		videoUrl = getIntent().getStringExtra(VIDEO_URL_PARAM);

		RelativeLayout videoLayout = new RelativeLayout(this);

		videoView = new VideoView(this);
		RelativeLayout.LayoutParams wrap = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		wrap.addRule(RelativeLayout.CENTER_HORIZONTAL);

		videoView.setLayoutParams(wrap);

		videoView.setOnPreparedListener(this);
		videoView.setOnErrorListener(this);
		videoView.setOnCompletionListener(this);

		videoLayout.addView(videoView);

		// Preset so that leaving by back or through an error reports cancelled; only onCompletion
		// changes the result to RESULT_OK.
		setResult(Activity.RESULT_CANCELED);

		return videoLayout;
	}

	@Override
	protected void handleDataMessage(Message msg) {

	}

	@Override
	protected CommonAbstractActivity.ControllerTuple[] getControllers() {

		return null;
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A video that can pause is resumed where it stopped; otherwise the whole setup in
		// startVideoFromBeginning runs again.
		if (videoView.canPause()) {
			videoView.start();
		} else {
			startVideoFromBeginning();
		}
	}

	@Override
	protected void onPause() {
		if (videoView.isPlaying()) {
			if (videoView.canPause()) {
				videoView.pause();
			} else {
				videoView.stopPlayback();
			}
		}

		super.onPause();
	}

	@Override
	protected void onDestroy() {
		videoView.stopPlayback();
		super.onDestroy();
	}

	protected void startVideoFromBeginning() {
		if (videoView.isPlaying()) {
			videoView.stopPlayback();
		}

		if (videoUrl == null) {
			new RetrieveUrlTask(this).execute(new Void[0]);
		} else {
			myShowDialog(4, getString(R.string.video_load_progress_title));

			setVideoUrl();
		}
	}

	protected void setVideoUrl() {
		videoView.setVideoURI(Uri.parse(videoUrl));

		// Controls are shown unless the caller passes false for the controls extra; a missing
		// extra counts as true.
		boolean showControls = getIntent().getBooleanExtra(VIDEO_CONTROLS_PARAM, true);

		if (showControls) {
			MediaController mc = new MediaController(this);
			videoView.setMediaController(mc);
		}

		videoView.start();
	}

	public void onPrepared(MediaPlayer mp) {
		try {
			// Fires once the URI set in setVideoUrl is ready and removes the loading dialog shown
			// by startVideoFromBeginning.
			myDismissDialog();
		} catch (IllegalArgumentException e) {
			// When the activity pauses while loading the video and the user abort the playing, there are a exception
			// trying to dismiss the wait dialog. we ignore this exception in this case
		}
	}

	public boolean onError(MediaPlayer mp, int what, int extra) {

		Log.e(LOG_TAG, "Error in video play (" + what + "," + extra + ")");

		boolean shouldAbortProcess = false;

		// Decides whether to give up. With what = MEDIA_ERROR_UNKNOWN, extra -1 aborts, but extra
		// 0 leaves playback running; every other code, listed or not, aborts.
		switch (what) {
		case MediaPlayer.MEDIA_ERROR_NOT_VALID_FOR_PROGRESSIVE_PLAYBACK:
			shouldAbortProcess = true;
			break;

		case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
			// Server problem, abort process
			shouldAbortProcess = true;
			break;

		case MediaPlayer.MEDIA_ERROR_UNKNOWN:
			// Indeterminate error, abort only for negative (error) extra codes
			if (extra < 0) {
				shouldAbortProcess = true;
			}
			break;

		default:
			shouldAbortProcess = true;
			break;
		}

		if (shouldAbortProcess) {
			videoView.stopPlayback();
			Toast.makeText(this, getString(R.string.video_play_error), Toast.LENGTH_LONG).show();
			setResult(Activity.RESULT_CANCELED);
			finish();

		}

		// Returning true marks the error as handled, so onCompletion is not called
		return true;
	}

	public void onCompletion(MediaPlayer mp) {
		Log.i("VVVVVVVVVV", "CompletedDDDDDDDDDDDDDDDDDDDDd");
		setResult(Activity.RESULT_OK);
		finish();
	}

	protected class RetrieveUrlTask extends BaseAsyncTask<Void, Void, Void> {

		public RetrieveUrlTask(AbstractActivity activity) {
			super(activity);
		}

		@Override
		protected int getProgressResource() {
			return R.string.video_load_progress_title;
		}

		@Override
		protected Void doInBackground2(Void... params) throws Exception {
			// Reads the id extra only to log it next to videoUrl; the task returns null, and
			// onPostExecute2 then calls setVideoUrl.
			String id = VideoPlayActivity.this.getIntent().getStringExtra(VIDEO_ID_PARAM);

			Log.d(LOG_TAG, "URL for videoId: " + id + " is URL: " + videoUrl);

			return null;
		}

		@Override
		protected void onPostExecute2(Void result) {
			VideoPlayActivity.this.setVideoUrl();

		}

		@Override
		protected void processResponseError(GPResponseException ex) {
			// Finishes the screen before letting the base task handle the error.
			VideoPlayActivity.this.finish();

			super.processResponseError(ex);
		}
	}

}
