package com.pl.barcelona.domain.videos

/**
 * The result of asking for a video's playback token: TokenSuccess with the token, or a
 * VideoErrorResult that says why the video cannot play.
 */
abstract class VideoResult

sealed class VideoErrorResult : VideoResult() {
    object Concurrency : VideoErrorResult()
    object Socios : VideoErrorResult()
    object Register : VideoErrorResult()
    object GeoRestriction : VideoErrorResult()
    object Subscribe : VideoErrorResult()
}
