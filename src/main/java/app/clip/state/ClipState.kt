/*
 * Immutable UI state for one clip, combining the clip, theme, action scope, subtitles, dialog
 * visibility flags and playback flags. Changes are made by copying, as updateState does when it
 * replaces only the actions.
 */
package app.clip.state

import clip2.ClipModel
import model.SubtitleCue

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.entities.theme.builders.UiTheme

import meldedor.FollowableCategoriesLimitsHolder

/**
 * With the defaults, a new state starts not loading, inactive, without error and with controls
 * visible.
 */
internal data class ClipState(
    val clip: ClipModel,
    val theme: UiTheme.Theme,
    val actions: ClipActionsScope,
    val settingsTheme: SettingsTheme?,
    // State for follow confirmation dialog
    val followableConfirmationDialogIsShowed: Boolean,
    val subtitleText: String,
    val subtitleList: List<SubtitleCue>,
    // State for followable categories limit dialog
    val followableCategoriesLimitsHolder: FollowableCategoriesLimitsHolder,
    val followableLimitDialogIsShowed: Boolean,
    val isMuted: Boolean,
    val isLoading: Boolean = false,
    val isActive: Boolean = false,
    val isError: Boolean = false,
    val controlsVisible: Boolean = true,
    val toastMessage: String = "",
)
