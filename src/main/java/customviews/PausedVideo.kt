/*
 * Holds a nullable video id together with its Media3 media source.
 */
package customviews

import androidx.media3.exoplayer.source.MediaSource as VideoSource

data class PausedVideo(val id: String?, val source: VideoSource)
