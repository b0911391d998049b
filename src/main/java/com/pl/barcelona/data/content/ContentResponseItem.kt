package com.pl.barcelona.data.content

import U7.b_2
import app.content.model.ContentItem2
import app.content.model.LeadMedia
import app.content.model.Thumbnail

/**
 * Every field is nullable, so consumers must handle any of them being absent.
 */
data class ContentResponseItem(
    @b_2("author") val author: String?,
    @b_2("body") val body: String?,
    @b_2("closedCaptioned") val closedCaptioned: Boolean?,
    @b_2("imageUrl") val imageUrl: String?,
    @b_2("leadMedia") val leadMedia: LeadMedia?,
    @b_2("mediaGuid") val mediaGuid: String?,
    @b_2("mediaId") val mediaId: String?,
    @b_2("onDemandUrl") val onDemandUrl: String?,
    @b_2("summary") val summary: String?,
    @b_2("thumbnail") val thumbnail: Thumbnail?,
    @b_2("thumbnailUrl") val thumbnailUrl: String?,
    @b_2("titleUrlSegment") val titleUrlSegment: String?,
    @b_2("views") val views: Int?
): ContentItem2()
