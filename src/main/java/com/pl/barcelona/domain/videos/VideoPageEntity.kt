/*
 * Pairs one page of videos with its paging information.
 */
package com.pl.barcelona.domain.videos

import api.response.PageInfoEntity

data class VideoPageEntity(
    val videoList: List<VideoEntity>,
    val pageInfoEntity: PageInfoEntity
)
