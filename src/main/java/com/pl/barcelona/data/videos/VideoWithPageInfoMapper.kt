/*
 * Builds a VideoPageEntity from one VideosResponse by running two injected mappers over the same
 * response, one producing the videos part and one the page information.
 */
package com.pl.barcelona.data.videos

import api.response.Mapper
import app.content.model.VideosResponse
import com.pl.barcelona.domain.videos.VideoPageEntity
import javax.inject.Inject

class VideoWithPageInfoMapper @Inject constructor(
    private val videoEntityMapper: VideoMapper,
    private val pageInfoEntityMapper: PageInfoMapper
) : Mapper<VideosResponse, VideoPageEntity>() {
    override fun mapFrom(from: VideosResponse) =
        VideoPageEntity(
            videoEntityMapper.mapFrom(from),
            pageInfoEntityMapper.mapFrom(from)
        )
}
