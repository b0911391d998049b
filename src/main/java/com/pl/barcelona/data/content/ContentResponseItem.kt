/*
 * Holds one content item as parsed by Gson, with each JSON field mapped to a property of the same
 * name.
 */
package com.pl.barcelona.data.content

import com.google.gson.annotations.SerializedName
import app.content.model.ContentItem2
import app.content.model.LeadMedia
import app.content.model.Thumbnail

/**
 * Every property is nullable, so absent JSON fields become null; the type read by ContentMapper is
 * not declared here and comes from ContentItem2.
 */
data class ContentResponseItem(
    @SerializedName("author") val author: String?,
    @SerializedName("body") val body: String?,
    @SerializedName("closedCaptioned") val closedCaptioned: Boolean?,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("leadMedia") val leadMedia: LeadMedia?,
    @SerializedName("mediaGuid") val mediaGuid: String?,
    @SerializedName("mediaId") val mediaId: String?,
    @SerializedName("onDemandUrl") val onDemandUrl: String?,
    @SerializedName("summary") val summary: String?,
    @SerializedName("thumbnail") val thumbnail: Thumbnail?,
    @SerializedName("thumbnailUrl") val thumbnailUrl: String?,
    @SerializedName("titleUrlSegment") val titleUrlSegment: String?,
    @SerializedName("views") val views: Int?
): ContentItem2()
