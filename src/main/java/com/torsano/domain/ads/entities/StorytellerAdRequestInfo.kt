package com.torsano.domain.ads.entities

import com.torsano.domain.entities.StorytellerCategory

/**
 * What the app gets when the player asks it for an ad: where the ad goes and what is around it.
 */
sealed class StorytellerAdRequestInfo {
    abstract val itemInfo: ItemInfo

    /** An ad between stories or between the pages of a story. */
    data class StoriesAdRequestInfo(
        val placement: String,
        val categories: List<String>,
        val currentPageIndex: Int,
        override val itemInfo: ItemInfo,
        val adIndex: Int = 0,
    ) : StorytellerAdRequestInfo()

    /** An ad between the clips of a collection. */
    data class ClipsAdRequestInfo(
        val collection: String,
        val categories: List<String>,
        override val itemInfo: ItemInfo,
        val duration: Int,
        val adIndex: Int = 0,
    ) : StorytellerAdRequestInfo()

    /** The story or clip the ad follows. */
    data class ItemInfo(
        val categories: List<StorytellerCategory>,
        val contentId: String?,
    )
}
