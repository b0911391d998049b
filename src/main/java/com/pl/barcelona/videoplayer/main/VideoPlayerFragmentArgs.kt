/*
 * Navigation arguments for the video player, where -1 means an id was not given.
 */
package com.pl.barcelona.videoplayer.main

import android.os.Bundle
import androidx.navigation.NavArgs

data class VideoPlayerFragmentArgs(
        val videoId: Long = -1,
        val playlistId: Long = -1
) : NavArgs {
        @Suppress("unchecked_cast")
        companion object {
                @JvmStatic
                fun fromBundle(bundle: Bundle): VideoPlayerFragmentArgs {

                        bundle.setClassLoader(VideoPlayerFragmentArgs::class.java.classLoader)
                        // A missing key gives -1 rather than getLong's default of 0, so
                        // requestPlayback can tell an absent id from a given one.
                        val videoId = if (bundle.containsKey("videoId")) bundle.getLong("videoId") else -1L
                        val playlistId = if (bundle.containsKey("playlistId")) bundle.getLong("playlistId") else -1L
                        return VideoPlayerFragmentArgs(videoId, playlistId)
                }
        }
}
