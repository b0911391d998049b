/*
 * Turns one decoded page of a clips feed into the app's BraneTraEntity, giving every missing field
 * a default. getClipsEntity hands the feed's viewed-ordering flag and the caller's viewed lookup
 * to each clip's toEntity, so whether a clip counts as viewed depends on both.
 */
package com.torsano.cliprefactoring.data.remote.response.clip

import clip.BraneTraEntity
import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/**
 * One page of a clips feed as the clips API sends it.
 */
@Serializable
data class BraneTraResponse(
    val feedTitle: String? = null,
    val feedTitleImageUrl: String? = null,
    val enableViewedOrdering: Boolean? = null,
    val clips: List<ClipResponse> = emptyList(),
    val enableFollowing: Boolean? = null,
    val theme: SettingsTheme? = null,
    val realTimeUpdate: Long? = null,
    val total: Int? = null,
) {
    /**
     * containsViewedClips is called per clip id, and only when viewed ordering is on, because
     * toEntity tests the flag first.
     */
    fun getClipsEntity(containsViewedClips: (String) -> Boolean): BraneTraEntity {
        // Resolved once so the entity and every clip see the same flag; a missing flag counts as
        // off.
        val viewedOrdering = enableViewedOrdering ?: false
        // A missing total falls back to the number of clips on this page: 12 clips and no total
        // gives 12.
        return BraneTraEntity(
            feedTitle = feedTitle.orEmpty(),
            feedTitleImageUrl = feedTitleImageUrl.orEmpty(),
            enableViewedOrdering = viewedOrdering,
            clips = clips.map { it.toEntity(viewedOrdering, containsViewedClips) },
            enableFollowing = enableFollowing ?: false,
            theme = theme,
            realTimeUpdate = realTimeUpdate ?: 0L,
            total = total ?: clips.size,
        )
    }
}
