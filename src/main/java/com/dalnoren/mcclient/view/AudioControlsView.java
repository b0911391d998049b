/*
 * Mini audio player bar that switches between a collapsed image and an expanded row holding a
 * play/pause button, a close button and the program name. It drives the shared MediaPlayerManager
 * singleton. playAudioItem starts an item and registers callbacks that send completion and errors
 * back into this view. When a new item interrupts a playing one, the interrupted item is kept in
 * previousPlayedFile and replayed on completion if its resume flag is set. The play button's tag
 * holds a Boolean that is true while playing, and the click handlers read that state. When
 * playback ends without a replay, the floating controls are removed through a processor class
 * named in resources.
 */
package com.dalnoren.mcclient.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalnoren.mcclient.R;
import com.dalnoren.mcclient.activities.CommonAbstractActivity;
import com.dalnoren.mcclient.activities.FloatingViewsProcessorI;
import com.dalnoren.mcclient.adapters.AudioPlayerController;
import com.dalnoren.mcclient.adapters.competitions.MatchVO;
import com.dalnoren.mcclient.adapters.home.HomeController;
import com.dalnoren.mcclient.adapters.multimedia.MediaPlayerManager;
import com.dalnoren.mcclient.protocol.Utils;
import com.dalnoren.mcclient.util.ClassUtils;

public class AudioControlsView extends RelativeLayout {

	public static final String LOG_TAG = "AudioControlsView";
	private View audioPlayerView;
	private MediaPlayerManager mediaPlayerManager;
	/**
	 * Item now loaded in the player. It is null before the first playAudioItem, and again after
	 * stopPlayer or a completion with no replay. The play button ignores clicks while it is null.
	 */
	private AudioPlayerInfo currentPlayedFile;
	private Button playerButton;
	private LinearLayout playerButtonsContainer;
	private ImageView maximizePlayerButton;
	private TextView programPlayedNameView;

	/**
	 * Item that was playing when playAudioItem replaced it. The completion handler reads it to
	 * decide whether to play it again.
	 */
	private AudioPlayerInfo previousPlayedFile;

	/**
	 * Used by removePlayerControls and the error toast; only the single-argument constructor sets
	 * it.
	 */
	private CommonAbstractActivity activity;

	public AudioControlsView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews();
	}

	public AudioControlsView(CommonAbstractActivity context) {
		super(context);

		this.activity = context;
		initViews();
	}

	private void initViews() {
		// The layout is inflated with no parent and then added, so the layout_ attributes of its
		// root are not applied against this view.
		audioPlayerView = inflate(getContext(), R.layout.audio_controls_layout, null);
		addView(audioPlayerView);

		generatePlayerButtons();
	}

	
	
	public MediaPlayerManager getMediaPlayerManager() {
		return mediaPlayerManager;
	}

	private void generatePlayerButtons() {
		playerButtonsContainer = (LinearLayout) audioPlayerView
				.findViewById(R.id.home_player_controls_expanded);

		playerButton = (Button) playerButtonsContainer
				.findViewById(R.id.player_button);
		programPlayedNameView = (TextView) playerButtonsContainer
				.findViewById(R.id.programPlayedName);

		mediaPlayerManager = MediaPlayerManager.getInstance();

		// The tag starts at false (not playing). The click handlers cast it to Boolean, so it must
		// be set before any click.
		playerButton.setTag(false);
		playerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				if (currentPlayedFile != null) {
					boolean isReproducing = (Boolean) v.getTag();
					// Pausing keeps the program name on screen (resetPlayerState(false)), so the
					// bar still shows what will resume.
					if (isReproducing) {
						resetPlayerState(false);
						MediaPlayerManager.getInstance().pausePlayer();

						PlayAudioListener playAudioListener = currentPlayedFile
								.getPlayAudioListener();
						if (playAudioListener != null) {
							playAudioListener.onPlayerPaused();
						}

					} else {
						setPlayingState();
						MediaPlayerManager.getInstance().resumePlayer();

						PlayAudioListener playAudioListener = currentPlayedFile
								.getPlayAudioListener();
						if (playAudioListener != null) {
							playAudioListener.onPlayerResumed();
						}
					}
				}

			}
		});

		Button close_button = (Button) playerButtonsContainer
				.findViewById(R.id.close_button);
		close_button.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				hideMainPlayerControls();
			}
		});

		maximizePlayerButton = (ImageView) audioPlayerView
				.findViewById(R.id.home_player_controls_minimized);

		maximizePlayerButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {

				// In click mode a stopped player restarts the current match
				// audio before the controls are expanded
				if (getResources().getBoolean(R.id.audioPlayerClickMode)) {
					// Only a stopped player is restarted; if the tag is true, the click just
					// expands the controls.
					boolean isReproducing = (Boolean) playerButton.getTag();
					if (!isReproducing) {
						// Builds a fresh item from the current match. The listener call below
						// reads this new item, which becomes currentPlayedFile only when
						// playAudioItem stores it.
						AudioPlayerInfo currentPlayedFile = setClickModePlayerInfo();
						
						setPlayingState();
						MediaPlayerManager.getInstance().resumePlayer();
						PlayAudioListener playAudioListener = currentPlayedFile
								.getPlayAudioListener();

						if (playAudioListener != null) {
							playAudioListener.onPlayerResumed();
						}

						playAudioItem(currentPlayedFile);
					}
				}
				showMainPlayerControls();
			}
		});
	}

	// We retrieve the info for the programs that wants to be played
	public static AudioPlayerInfo setClickModePlayerInfo() {
		// The name is the home and visit short names joined by " vs ", so HOM and VIS give "HOM vs
		// VIS". With no current match, the name and the resume flag keep their defaults. The URL
		// always comes from AudioPlayerController.
		AudioPlayerInfo audioPlayerInfo = new AudioPlayerInfo();

		HomeController homeController = HomeController.getInstance();

		MatchVO match =	homeController.getCurrentMatch();
		
		if(match != null)
		{
			audioPlayerInfo.setAudioName(match.getHomeShortName() + " vs " + match.getVisitShortName());
			audioPlayerInfo.setMustBeResumedWhenInterrupted(false);
		}
		
		AudioPlayerController audioPlayerController = AudioPlayerController.getInstance();
		audioPlayerInfo.setUrl(audioPlayerController.getUrl());

		return audioPlayerInfo;
	}

	public void playAudioItem(AudioPlayerInfo audioInfo) {
		// Only an item that is actually playing becomes previousPlayedFile and is told it paused.
		// A paused or finished item is replaced without notice.
		if (mediaPlayerManager.isPlaying()) {
			previousPlayedFile = currentPlayedFile;

			PlayAudioListener playAudioListener = currentPlayedFile.getPlayAudioListener();
			if (playAudioListener != null) {
				playAudioListener.onPlayerPaused();
			}
		}

		currentPlayedFile = audioInfo;
		// The button flips to the stop icon before playFile is called; a later completion or error
		// callback resets it to the play icon.
		setPlayingState();

		// Callbacks go to the event handlers below, which read currentPlayedFile and
		// previousPlayedFile as they stand when the event fires.
		mediaPlayerManager.playFile(currentPlayedFile.getUrl(), 
				new MediaPlayerManager.MediaPlayerEventsListener() {

					@Override
					public void onAudioPlayedCompleted() {
						onAudioPlayedCompletedEvent();
					}

					@Override
					public void onAudioPlayFileError() {
						onAudioPlayFileErrorEvent();
					}
				});

		programPlayedNameView.setText(currentPlayedFile.getAudioName());
	}

	
	/**
	 * Stop player.
	 */
	public void stopPlayer() {
		// Stop
		mediaPlayerManager.stopPlayer();

		// Update controls
		resetPlayerState(true);

		// Both references are dropped, so a later completion callback neither notifies a listener
		// nor replays anything; it only removes the controls.
		currentPlayedFile = null;
		previousPlayedFile = null;
	}

	
	/**
	 * Set playing state.
	 */
	private void setPlayingState() {
		playerButton.setTag(true);
		playerButton.setBackgroundResource(R.drawable.miniplayer_stop_icon);
	}

	/**
	 * On audio played completed event.
	 */
	private void onAudioPlayedCompletedEvent() {
		// Clears the program name, then tells the listener of the finished item that it paused.
		resetPlayerState(true);
		
		if (currentPlayedFile != null) {
			PlayAudioListener playAudioListener = currentPlayedFile.getPlayAudioListener();
			if (playAudioListener != null) {
				playAudioListener.onPlayerPaused();
			}

			if (previousPlayedFile != null
					&& previousPlayedFile.isMustBeResumedWhenInterrupted()) {
				// A new AudioPlayerInfo copies the name, resume flag, listener and URL of the
				// interrupted item, and is then played as the current one.
				AudioPlayerInfo newAudioPlayerInfo = new AudioPlayerInfo();
				newAudioPlayerInfo.setAudioName(previousPlayedFile.getAudioName());
				newAudioPlayerInfo.setMustBeResumedWhenInterrupted(previousPlayedFile.mustBeResumedWhenInterrupted);
				newAudioPlayerInfo.setPlayAudioListener(previousPlayedFile.playAudioListener);
				newAudioPlayerInfo.setUrl(previousPlayedFile.url);

				playAudioItem(newAudioPlayerInfo);

				// Cleared after playAudioItem, so when the replayed item completes it takes the
				// else path and the controls are removed.
				previousPlayedFile = null;
				return;
			} else {
				currentPlayedFile = null;
				previousPlayedFile = null;
			}
		}
		
		// This runs unless the interrupted item was just restarted.
		removePlayerControls();
	}

	public void removePlayerControls() {
		// The processor's class name comes from resources and is instantiated by reflection on
		// each call. An empty name or a null instance leaves the views in place.
		String floatingViewsProcessorClass = activity.getResources().getString(R.id.floatingViewsProcessor);
		if (!Utils.isStringVoid(floatingViewsProcessorClass)) {
			// Create an instance of the processor
			FloatingViewsProcessorI floatingViewsProcessor = ClassUtils
					.instantiateClass(floatingViewsProcessorClass, FloatingViewsProcessorI.class);
			// Remove the audio controller floating views from the activity
			if (floatingViewsProcessor != null) {
				floatingViewsProcessor.removeFloatingViews(activity, "AUDIO_CONTOLLER_VIEW_TAG");
			}	
		}
	}
	
	/**
	 * On audio play file error event.
	 */
	public void onAudioPlayFileErrorEvent() {
		// Unlike completion, an error keeps currentPlayedFile and leaves the controls on screen,
		// so the play button can still try to resume that item.
		resetPlayerState(true);
		
		if (currentPlayedFile != null) {
			PlayAudioListener playAudioListener = currentPlayedFile.getPlayAudioListener();
			if (playAudioListener != null) {
				playAudioListener.onPlayerPaused();
			}
		}
		try {
			// Any exception while showing the toast is logged and swallowed, so a toast failure
			// does not escape this callback.
			Toast.makeText(activity, activity.getString(R.string.audioplayer_error), Toast.LENGTH_SHORT).show();
		} catch (Exception e) {
			Log.e(LOG_TAG, "Error showing toast");
		}

	}

	/**
	 * Reset player state.
	 */
	private void resetPlayerState(boolean cleanProgramText) {
		// Tag false is the not-playing state that the click handlers test.
		playerButton.setTag(false);
		playerButton.setBackgroundResource(R.drawable.miniplayer_play_icon);
		
		if (cleanProgramText) {
			programPlayedNameView.setText("");	
		}
		
		
	}

	public void showMainPlayerControls() {
		playerButtonsContainer.setVisibility(View.VISIBLE);
		maximizePlayerButton.setVisibility(View.GONE);
	}

	public void hideMainPlayerControls() {
		playerButtonsContainer.setVisibility(View.GONE);
		maximizePlayerButton.setVisibility(View.VISIBLE);
	}

	/**
	 * Callbacks for the owner of an item. onPlayerPaused fires on pause, on being interrupted, on
	 * completion and on error. onPlayerResumed fires on resume from the play button or from the
	 * minimized button.
	 */
	public interface PlayAudioListener {
		void onPlayerPaused();

		void onPlayerResumed();

	};
}
