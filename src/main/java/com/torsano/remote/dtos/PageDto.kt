/*
 * Describes one page of a story as decoded by kotlinx.serialization and turns it into the domain
 * Page. Absent optional fields take their declared defaults. toPage then adds the owning story id,
 * a fallback share method and an optional quiz, and converts the nested action and background
 * through their own converters.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.Action
import com.torsano.domain.entities.pages.EngagementData
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.pages.PageBackground
import com.torsano.domain.entities.quiz.Quiz
import com.torsano.domain.settings.entities.ShareMethod
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding fails when id, url, showSwipeUpUi or skippable is missing, because these fields have no
 * default.
 */
@Serializable
data class PageDto(
    @SerialName("id") val id: String,
    @SerialName("type") val type: PageType = PageType.EMPTY,
    val url: String,
    val title: String? = null,
    val shareMethod: ShareMethodDto? = null,
    val playcardUrl: String = "",
    val showSwipeUpUi: Boolean,
    val duration: Int = 0,
    val skippable: Boolean,
    val deepLink: String = "",
    val background: BackgroundDto = BackgroundDto.DEFAULT,
    val engagementUnit: EngagementUnit? = null,
    val questionId: String? = null,
    val timestamp: String? = "",
    val metadata: Map<String, String>? = mapOf(),
    val subtitle: Subtitle? = null,
    val action: ActionDto? = null,
) {
    /**
     * The page's own shareMethod, matched by enum name through ShareMethod.valueOf, takes
     * precedence; the shareMethod argument is used only when the page has none. Every page starts
     * UNREAD, and a null timestamp becomes an empty string.
     */
    fun toPage(
        storyId: String,
        shareMethod: ShareMethod,
        quiz: Quiz?,
    ): Page {
        // The action is converted with false, and a missing action leaves the page without one.
        val pageAction: Action? = action?.toAction(false)
        // The background is never null here, because decoding falls back to BackgroundDto.DEFAULT.
        val pageBackground: PageBackground = background.toPageBackground()
        // deepLink becomes shareUrl. subtitlesUrl is empty when either subtitle or its vtt is
        // null, and a null quiz becomes Quiz.EMPTY.
        return Page(
            id = id,
            storyId = storyId,
            type = type,
            title = title,
            url = url,
            playcardUrl = playcardUrl,
            showSwipeUpUi = showSwipeUpUi,
            duration = duration,
            readStatus = ReadStatus.UNREAD,
            skippable = skippable,
            shareUrl = deepLink,
            shareMethod = this.shareMethod?.let { ShareMethod.valueOf(it.name) } ?: shareMethod,
            engagementData = EngagementData(quiz = quiz ?: Quiz.EMPTY),
            timestamp = timestamp ?: "",
            subtitlesUrl = subtitle?.vtt.orEmpty(),
            metadata = metadata,
            background = pageBackground,
            action = pageAction
        )
    }

    /**
     * Matches a nested subtitle object, and toPage reads only its vtt value.
     */
    @Serializable
    data class Subtitle(
        val vtt: String? = null
    )
}
