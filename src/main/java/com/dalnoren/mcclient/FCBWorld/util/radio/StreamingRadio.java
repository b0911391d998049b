/*
 * Plays the radio stream address from FCBUtils through a single MediaPlayer and reports start and
 * stop to an optional handler. startPlaying builds and starts the player, stopPlaying tears it
 * down and clears the field, and isPlaying treats a missing player as not playing. The handler
 * must be set before starting for it to receive onPlay.
 */
package com.dalnoren.mcclient.FCBWorld.util.radio;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import com.dalnoren.mcclient.FCBWorld.MyApplication;
import com.dalnoren.mcclient.FCBWorld.R;
import com.dalnoren.mcclient.FCBWorld.util.FCBUtils;

public class StreamingRadio implements MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener {
    private static final String TAG = "FCB";

    private MediaPlayer player;

    public interface IStreamingAudioHandler {
        void onPlay();
        void onStop();
    }
    private IStreamingAudioHandler handler;

    public void startPlaying() {
        initializeMediaPlayer();
    }

    public boolean isPlaying(){
        return (player == null) ? false : player.isPlaying();
    }

    public void stopPlaying() {
        Log.i("FCB", "STOP RADIO");
        if (isPlaying()) {
            player.stop();
        }
        // Reset and release run even when playback had already halted, freeing the native player;
        // the field is nulled afterwards so isPlaying reports false.
        if (player != null) {
            player.reset();
            player.release();
        }

        if (handler != null) {
            handler.onStop();
        }

        player = null;
    }

    private void initializeMediaPlayer() {
        Uri video = Uri.parse(FCBUtils.getRadioStreamingUrl());
        // MediaPlayer.create prepares synchronously and returns null on failure, which selects the
        // error branch.
        player = MediaPlayer.create(MyApplication.getContext(), video);

        if(player != null) {
            player.setOnBufferingUpdateListener(this);
            player.setOnCompletionListener(this);

            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.start();

            if (handler != null) {
                handler.onPlay();
            }
        } else {
            // Show error message
            FCBUtils.showErrorMessage(MyApplication.getContext(), MyApplication.getContext().getResources().getString(R.string.unable_to_start_the_radio));
            // This also fires onStop, so the handler sees the failed start.
            stopPlaying();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer arg0, int percent) {
        Log.d(TAG, "onBufferingUpdate percent:" + percent);

    }

    @Override
    public void onCompletion(MediaPlayer arg0) {
        Log.d(TAG, "onCompletion called");
    }

    public void setStreamingAudioHandler(IStreamingAudioHandler handler){
        this.handler = handler;
    }

}
