package com.torsano.remote.dtos

import com.torsano.data.settings.theme.SettingsTheme
import kotlinx.serialization.Serializable

/** One page of a stories feed; cursor asks for the next one while hasMore is set. */
@Serializable
data class StoryRowDto(
    val stories: List<StoryDto> = emptyList(),
    val hasMore: Boolean = false,
    val cursor: String? = null,
    val futurePass: Boolean = false,
    /** How often the feed reloads itself, and the theme it is shown in (StoriesRepository). */
    val durationSeconds: Long? = null,
    val theme: SettingsTheme? = null,
) {
    companion object {
        val EMPTY = StoryRowDto()
    }
}
