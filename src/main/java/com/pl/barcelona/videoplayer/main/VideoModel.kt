/*
 * Holds a video, the token result for it and a player UI configuration id as one value.
 */
package com.pl.barcelona.videoplayer.main

import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.domain.videos.VideoResult

data class VideoModel(val video: VideoEntity, val videoToken: VideoResult, val playerUIConfId: String)
