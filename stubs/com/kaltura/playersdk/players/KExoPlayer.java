// Stand-in for the old Kaltura player SDK (com.kaltura.playersdk, no registry serves it): a player view that hands playback to ExoPlayer 2 and reports the playback time.
package com.kaltura.playersdk.players;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public class KExoPlayer extends FrameLayout {
    public ExoPlayer mExoPlayer;
    public KPlayerListener mListener;
    public final Handler mPlaybackTimeReporter = new Handler(Looper.getMainLooper());
    private long lastReportedPosition = -1;

    public KExoPlayer(Context context) {
        super(context);
        mExoPlayer = new ExoPlayer.Builder(context).build();
        StyledPlayerView view = new StyledPlayerView(context);
        view.setUseController(false);
        view.setPlayer(mExoPlayer);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Sends "timeupdate" with the position in seconds when it moved since the last report. */
    public void maybeReportPlaybackTime() {
        long position = mExoPlayer.getCurrentPosition();
        if (position != lastReportedPosition && mListener != null) {
            lastReportedPosition = position;
            mListener.eventWithValue(this, "timeupdate", String.valueOf(position / 1000f));
        }
    }

}
