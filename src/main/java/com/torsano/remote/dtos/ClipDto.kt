/*
 * Describes one clip as kotlinx.serialization decodes it from JSON. Properties without defaults
 * must be present in the input, while defaulted ones may be absent, and the JSON keys "categories"
 * and "clipCategories" are renamed to navigableCategories and followableCategories.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * When sortOrder is absent it defaults to Int.MAX_VALUE, so under ascending order the clip ranks
 * after any explicit value; a missing likeCount becomes -1 rather than 0.
 */
@Serializable
data class ClipDto(
    val id: String,
    val externalId: String? = null,
    val playcardUrl: String,
    val url: String,
    val thumbnails: ThumbnailsDto,
    val description: String?,
    val shareCountDisplay: String,
    val shareCount: Int,
    val likeCountDisplay: String = "",
    val sortOrder: Int = Int.MAX_VALUE,
    val likeCount: Int = -1,
    val links: ClipLinksDto,
    @SerialName("categories") val navigableCategories: List<String>,
    val action: ActionDto? = null,
    val primaryAction: ActionDto? = null,
    val secondaryActions: List<ActionDto>? = null,
    val duration: Int,
    @SerialName("clipCategories") val followableCategories: List<FollowableCategoryDto>,
    val isLive: Boolean = false,
    val subtitle: PageDto.Subtitle? = null,
    val metadata: Map<String, String> = emptyMap(),
) {
    /**
     * EMPTY is private, so only ClipDto's own code can reach it; it fills every required field,
     * using -1 for shareCount and duration.
     */
    companion object {
        // Placeholder clip with blank fields
        private val EMPTY = ClipDto(
            id = "",
            playcardUrl = "",
            url = "",
            thumbnails = ThumbnailsDto("", "", ""),
            description = "",
            shareCountDisplay = "",
            shareCount = -1,
            links = ClipLinksDto(),
            navigableCategories = emptyList(),
            duration = -1,
            followableCategories = emptyList(),
        )
    }
}
