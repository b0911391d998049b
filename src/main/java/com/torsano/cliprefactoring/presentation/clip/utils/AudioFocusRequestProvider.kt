/*
 * Builds an audio focus request that asks for transient focus gain and marks the audio as media
 * playback of movie content; each call returns a new request.
 */
package com.torsano.cliprefactoring.presentation.clip.utils

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager

class AudioFocusRequestProvider : () -> AudioFocusRequest {

    override fun invoke(): AudioFocusRequest {

        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT).setAudioAttributes(
        AudioAttributes.Builder().apply {
            setUsage(AudioAttributes.USAGE_MEDIA)
            setContentType(AudioAttributes.CONTENT_TYPE_MOVIE)
        }.build()).build()
    }
}
