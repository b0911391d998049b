/*
 * Looks up the platform AudioManager system service from the context held by the given
 * AudioFocusManager, fetching it again on each call.
 */
package com.torsano.cliprefactoring.presentation.clip.utils

import android.content.Context
import android.media.AudioManager
import app.audio.AudioFocusManager

internal class AudioManagerProvider(private val host : AudioFocusManager
) : () -> AudioManager {

    override fun invoke() : AudioManager {

        val context = host.context
        return context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    }
}
