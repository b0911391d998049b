/*
 * Wraps one shared Android MediaPlayer that streams one URL at a time and reports completion or
 * errors to a listener passed with each call. playFile creates the player if needed, registers its
 * callbacks again, loads the source and starts asynchronous preparation; the prepared callback
 * then starts playback. The player field is static, so every instance, including the one
 * getInstance returns, drives the same player. The mustPlayFileAfterPreparePhase flag links
 * playFile, pausePlayer and the prepared callback: a pause that arrives before preparation ends
 * clears it, and the callback then pauses right after starting.
 */
package com.dalnoren.mcclient.adapters.multimedia;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.util.Log;

public class MediaPlayerManager {
	private static MediaPlayerManager instance = new MediaPlayerManager();
	private static MediaPlayer mp;
	/**
	 * True from the end of playFile until onPrepared runs, unless pausePlayer clears it first; it
	 * is an instance field, so only calls made through the same instance see it.
	 */
	boolean mustPlayFileAfterPreparePhase = false;

	public MediaPlayerManager() {
	}

	public static MediaPlayerManager getInstance() {
		return instance;
	}

	public void playFile(final String url, final MediaPlayerEventsListener mediaPlayerEventsListener) {

		if (mp == null) {

			mp = new MediaPlayer();
		}
		// Set on every call, so the events reach the current caller's listener.
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				final String TAG = "Media Player Manager";
				Log.i(TAG, "COMPLETED File with url " + url);
				// Reset returns the player to idle so the next playFile can set a new data source.
				mp.reset();
				mediaPlayerEventsListener.onAudioPlayedCompleted();
			}
		});

		mp.setOnErrorListener(new MediaPlayer.OnErrorListener() {

			@Override
			public boolean onError(MediaPlayer mp, int what, int extra) {
				final String TAG = "Media Player Manager";
				Log.e(TAG, "Error in Media Player with info what: "+what+" and extra :"+extra);
				mediaPlayerEventsListener.onAudioPlayFileError();
				// Returning false makes MediaPlayer also call the completion listener, so the
				// listener gets onAudioPlayFileError and then onAudioPlayedCompleted.
				return false;
			}
		});

		try {

			if (mp != null) {

				mp.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
					
					@Override
					public void onPrepared(MediaPlayer mp) {
						final String TAG = "Media Player Manager";
						Log.i(TAG, "DISMISSING DIALOG");
						// Starting before an optional pause leaves the player prepared and started
						// or paused, so resumePlayer can later call start on it.
						mp.start();
						// Playback was paused while preparing, so stay paused
						if(!mustPlayFileAfterPreparePhase){
							mp.pause();
						}
						mustPlayFileAfterPreparePhase = false;
					}
					
				});
				
				// A player that is stopped or already holds a source is not reset here;
				// setDataSource then throws IllegalStateException, which the catch below handles
				// by resetting and retrying.
				if (mp.isPlaying()) {
					mp.stop();
					mp.reset();
				}

				try {
					final String TAG = "Media Player Manager";
					Log.i(TAG, "SHOW DIALOG");
					mp.setDataSource(url);
				} catch (IllegalStateException e) {
					mp.reset();
					mp.setDataSource(url);
				}
				
				mp.setAudioStreamType(AudioManager.STREAM_MUSIC);
				mp.prepareAsync();

				// Marks that a start is wanted; if pausePlayer clears it before preparation
				// finishes, onPrepared leaves playback paused.
				mustPlayFileAfterPreparePhase = true;
			}
		} catch (Exception e) {
			// Any failure in setup, setDataSource or prepareAsync is logged and reported through
			// the listener instead of being thrown.
			Log.e(getClass().getName(), "Error playing music resource : ", e);
			mediaPlayerEventsListener.onAudioPlayFileError();
		}
	}

	public boolean isPlaying() {
		return mp != null ? mp.isPlaying() : false;
	}

	public void stopPlayer() {
		if (mp != null && mp.isPlaying()) {
			mp.stop();
			mp.reset();
		}
	}

	public void pausePlayer() {
		if (mp != null && mp.isPlaying()) {
			mp.pause();
		}
		else if(mustPlayFileAfterPreparePhase){
			mustPlayFileAfterPreparePhase = false;
		}
	}
	
	public void resumePlayer() {
		if (mp != null && !mp.isPlaying()) {
			mp.start();
		}
	}
	
	/**
	 * Callbacks given to playFile; because the listeners are replaced on each call, only the
	 * latest caller receives events.
	 */
	public interface MediaPlayerEventsListener{
		public void onAudioPlayedCompleted();
		
		public void onAudioPlayFileError();
	}

}
