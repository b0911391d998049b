/*
 * A video list with its total duration, title, and the indexes of the playing and next videos.
 */
package com.pl.barcelona.videoplayer.main

import com.pl.barcelona.domain.videos.VideoEntity

data class VideosModel (
    val totalDuration: Long,
    val videos : List<VideoEntity>,
    val title: String?,
    val playingNowIndex: Int,
    val playingNextIndex: Int
)
