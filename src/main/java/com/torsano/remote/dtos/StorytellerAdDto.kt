package com.torsano.remote.dtos

import com.torsano.remote.ads.StorytellerAdTrackingPixel
import kotlinx.serialization.Serializable

/** An ad served by Storyteller: an image or a video page, with an optional action. */
@Serializable
data class StorytellerAdDto(
    val id: String,
    val advertiserName: String = "",
    val type: PageType = PageType.IMAGE,
    val url: String = "",
    val duration: Int = 0,
    val action: ActionDto? = null,
    val trackingPixels: List<StorytellerAdTrackingPixel> = emptyList(),
) {
    /** The action of an ad: what opens, its button text and, for sheets, the sheet size. */
    @Serializable
    data class ActionDto(
        val type: ActionTypeDto? = null,
        val url: String? = null,
        val text: String? = null,
        val storeId: String? = null,
        val sheetSize: Int? = null,
    )
}
