package app.branetra

import com.torsano.data.settings.theme.SettingsTheme

import actions.ActionList

/**
 * Immutable feed state; feed title, title image URL and theme may be null.
 */
data class BraneTraUiModel(
    val feedTitle: String?,
    val feedTitleImageUrl: String?,
    val clips: ActionList,
    val enableViewedOrdering: Boolean,
    val autoReloadEnabled: Boolean,
    val autoReloadDurationMs: Long,
    val theme: SettingsTheme?,
    val enableFollowing: Boolean,
    val isInitialized: Boolean,
    val continuousPlayEnabled: Boolean
)
