/*
 * Builds a VideoListPage from a VideosResult's videos and its paging total.
 */
package com.pl.barcelona.domain.videos

import videos.VideoListPage
import videos.VideosResult

object VideoListByTagsMapper : (VideosResult) -> VideoListPage {

    override fun invoke(result: VideosResult) = VideoListPage(
        videos = result.videos,
        total = result.paging.total
    )
}
