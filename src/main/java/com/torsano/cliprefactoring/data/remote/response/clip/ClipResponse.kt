package com.torsano.cliprefactoring.data.remote.response.clip

import clip.ClipEntity
import com.torsano.remote.dtos.ActionDto
import kotlinx.serialization.Serializable

/**
 * A clip as the clips API sends it. Only id is required; every other field has a default.
 */
@Serializable
data class ClipResponse(
    val id: String,
    val externalId: String? = null,
    val title: String? = null,
    val playcardUrl: String = "",
    val url: String = "",
    val followableCategories: List<String> = emptyList(),
    val supportsNavigation: Boolean = false,
    val sortOrder: Int = Int.MAX_VALUE,
    val isLive: Boolean = false,
    val thumbnails: ThumbnailsModel = ThumbnailsModel(),
    val likeCount: Int = 0,
    val shareCount: Int = 0,
    val shareDeepLink: String = "",
    val subtitleUrl: String? = null,
    val primaryAction: ActionDto? = null,
    val secondaryActions: List<ActionDto> = emptyList(),
    val duration: Int? = null,
    val navigableCategories: List<String> = emptyList(),
    val metadata: Map<String, String>? = null,
    val collectionId: String = "",
    val eyebrow: String? = null,
)

/**
 * A clip counts as viewed only when the feed orders by viewed state and the clip was seen before.
 */
fun ClipResponse.toEntity(
    enableViewedOrdering: Boolean,
    containsViewedClips: (String) -> Boolean,
): ClipEntity = ClipEntity(
    id = id,
    externalId = externalId.orEmpty(),
    title = title.orEmpty(),
    playcardUrl = playcardUrl,
    url = url,
    followableCategories = followableCategories,
    supportsNavigation = supportsNavigation,
    sortOrder = sortOrder,
    isLive = isLive,
    isViewed = enableViewedOrdering && containsViewedClips(id),
    thumbnails = thumbnails,
    likeCount = likeCount,
    shareCount = shareCount,
    shareDeepLink = shareDeepLink,
    subtitleUrl = subtitleUrl,
    primaryAction = primaryAction?.toAction(false),
    secondaryActions = secondaryActions.mapNotNull { it.toAction(false) },
    duration = duration,
    navigableCategories = navigableCategories,
    metadata = metadata,
    collectionId = collectionId,
    eyebrow = eyebrow,
)
