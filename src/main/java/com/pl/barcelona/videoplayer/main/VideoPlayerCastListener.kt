/*
 * Relays Cast session changes to the player fragment. On start it signals castStartedSubject and
 * registers the fragment's remote media callback. On end it unregisters that callback, hides the
 * cast overlay and text, and shows the picture-in-picture and fullscreen controls again.
 */
package com.pl.barcelona.videoplayer.main

import android.transition.TransitionManager
import cast.getCastSession
import castlistener.AppContainer
import com.google.android.gms.cast.framework.Session
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show

class VideoPlayerCastListener(private val fragment: VideoPlayerFragment) : AppContainer() {

    override fun onSessionStarted(session: Session, sessionId: String) {
        fragment.castStartedSubject.onNext(Any())
        fragment.getCastSession()?.remoteMediaClient?.registerCallback((fragment.remoteMediaClientCallback))

    }

    override fun onSessionEnded(session: Session, error: Int) {
        super.onSessionEnded(session, error)
        fragment.getCastSession()?.remoteMediaClient?.unregisterCallback((fragment.remoteMediaClientCallback))

        // The delayed transition must begin before the visibility changes so that the container
        // animates them.
        TransitionManager.beginDelayedTransition(fragment.binding.container)
        fragment.binding.castOverlay.hide()
        fragment.binding.castingText.hide()
        fragment.binding.pictureInPictureIcon.show()
        fragment.binding.toggleFullscreen.show()

    }


}
