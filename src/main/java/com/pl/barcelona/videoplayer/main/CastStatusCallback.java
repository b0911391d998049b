/*
 * Listens for remote player status on a cast session and moves the fragment's view model to the
 * next item once the cast receiver reports that playback finished.
 */
package com.pl.barcelona.videoplayer.main;

import app.cast.CastExtensionsKt;

import com.google.android.gms.cast.MediaStatus;
import com.google.android.gms.cast.framework.CastSession;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastStatusCallback extends RemoteMediaClient.Callback {
    public final VideoPlayerFragment fragment;

    public CastStatusCallback(VideoPlayerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStatusUpdated() {
        CastSession session = CastExtensionsKt.getCastSession(fragment);
        if (session != null) {
            RemoteMediaClient remoteMediaClient = session.getRemoteMediaClient();
            // Only the idle state counts, and idle for any reason other than finished, such as a
            // stop or an error, does nothing; the session is fetched again before that reason is
            // read.
            if (remoteMediaClient != null && remoteMediaClient.getPlayerState() == MediaStatus.PLAYER_STATE_IDLE) {
                CastSession session1 = CastExtensionsKt.getCastSession(fragment);
                if (session1 != null) {
                    RemoteMediaClient remoteMediaClient1 = session1.getRemoteMediaClient();
                    if (remoteMediaClient1 != null && remoteMediaClient1.getIdleReason() == MediaStatus.IDLE_REASON_FINISHED) {
                        fragment.getViewModel().playNext();
                    }
                }
            }
        }
    }
}
