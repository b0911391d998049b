// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): the player of protected streams, on ExoPlayer 2; tells the listener of play and pause once the player is in that state.
package com.kaltura.playersdk.players;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.exoplayer2.ExoPlayer;

public class KWVCPlayer {
    private static final String TAG = "KWVCPlayer";
    public ExoPlayer mPlayer;
    public KPlayerListener mListener;
    public String mLastSentEvent;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public KWVCPlayer(Context context) {
        mPlayer = new ExoPlayer.Builder(context).build();
    }

    /** Sends "play" or "pause" once, when the player has reached that state; checks again until then. */
    public void changePlayPauseState(final String state) {
        handler.postDelayed(() -> {
            if (!"play".equals(state) && !"pause".equals(state)) {
                Log.e(TAG, "Unsupported state " + state + " was used in changePlayPauseState");
                return;
            }
            if (state.equals(mLastSentEvent)) return;
            boolean reached = mPlayer != null && mPlayer.isPlaying() == "play".equals(state);
            if (reached) {
                mLastSentEvent = state;
                if (mListener != null) mListener.eventWithValue(this, state, null);
            } else {
                changePlayPauseState(state);
            }
        }, 100);
    }
}
