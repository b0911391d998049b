/*
 * Describes a request for a page of videos; every field except tagNames has a default, such as
 * page 0 with size 10.
 */
package com.pl.barcelona.domain.videos

import api.response.VideoReferences

data class VideosRequestEntity(
    val page: Int = 0,
    val pageSize: Int = 10,
    val viewCountWindowSeconds: Long? = null,
    val references: VideoReferences? = null,
    val tagExpression: String? = null,
    val tagNames: List<String>?,
    val freshFetch: Boolean = false,
)
