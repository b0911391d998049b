/*
 * Holds one immutable snapshot of the clip feed screen: the optional title and title image, the
 * clip list, the playback, reload and following switches, the theme and whether loading finished.
 */
package app.branetra

import com.torsano.data.settings.theme.SettingsTheme

import com.torsano.domain.clips.entities.Clip
import kotlinx.collections.immutable.ImmutableList

data class BraneTraUiModel(
    val feedTitle: String?,
    val feedTitleImageUrl: String?,
    val clips: ImmutableList<Clip>,
    val enableViewedOrdering: Boolean,
    val autoReloadEnabled: Boolean,
    val autoReloadDurationMs: Long,
    val theme: SettingsTheme?,
    val enableFollowing: Boolean,
    val isInitialized: Boolean,
    val continuousPlayEnabled: Boolean
)
