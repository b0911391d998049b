/*
 * Decodes a followable clip category and converts it into a StorytellerCategory with the same
 * fields. placement is renamed to placementDto, and the nested action is converted too.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.StorytellerCategory
import kotlinx.serialization.Serializable

/** A category of a clip, which the user may follow. */
@Serializable
data class FollowableCategoryDto(
    val name: String,
    val externalId: String,
    val type: String = "",
    val displayTitle: String? = null,
    val placement: PlacementDto? = null,
    val showInClips: Boolean = false,
    val isFollowable: Boolean = false,
    val availableForNavigation: Boolean = true,
    val action: ActionDto? = null,
    val thumbnailUrl: String? = null,
) {
    /**
     * The action is mapped with isCurrentlyPresented set to false. A null action, or one whose
     * type is missing or NONE, leaves the category's action null.
     */
    fun toCategory(): StorytellerCategory = StorytellerCategory(
        name = name,
        externalId = externalId,
        type = type,
        displayTitle = displayTitle,
        placementDto = placement,
        availableForNavigation = availableForNavigation,
        showInClips = showInClips,
        isFollowable = isFollowable,
        action = action?.toAction(false),
        thumbnailUrl = thumbnailUrl,
    )
}
