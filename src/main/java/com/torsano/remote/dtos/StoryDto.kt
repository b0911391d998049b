package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** A story as the server sends it, with its pages. */
@Serializable
data class StoryDto(
    val id: String,
    val title: String = "",
    val titles: TitlesDto? = null,
    val url: String = "",
    val playcardUrl: String = "",
    val thumbnails: ThumbnailsDto = ThumbnailsDto("", "", ""),
    val pages: List<PageDto> = emptyList(),
    val categories: List<StoryCategoryDto> = emptyList(),
    val isPlaceholder: Boolean? = null,
    val isAd: Boolean? = null,
    val length: Int? = null,
    val timestamp: String = "",
    val count: Long? = null,
    val metadata: Map<String, String>? = null,
    val subtitle: String? = null,
) {
    /** Titles for each display size; a missing one falls back to title. */
    @Serializable
    data class TitlesDto(
        val small: String? = null,
        val medium: String? = null,
        val large: String? = null,
    )
}
