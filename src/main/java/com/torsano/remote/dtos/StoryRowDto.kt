package com.torsano.remote.dtos

import kotlinx.serialization.Serializable

/** One page of a stories feed; cursor asks for the next one while hasMore is set. */
@Serializable
data class StoryRowDto(
    val stories: List<StoryDto> = emptyList(),
    val hasMore: Boolean = false,
    val cursor: String? = null,
    val futurePass: Boolean = false,
) {
    companion object {
        val EMPTY = StoryRowDto()
    }
}
