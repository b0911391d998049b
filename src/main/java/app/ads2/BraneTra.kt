package app.ads2

import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.clips.entities.Clip

/**
 * A clips feed as the TV screen receives it: its title and image, its clips, its settings and
 * whether it has been loaded yet.
 */
data class BraneTra(
    val feedTitle: String?,
    val feedTitleImageUrl: String?,
    val clips: List<Clip>,
    val enableViewedOrdering: Boolean,
    val autoReloadEnabled: Boolean,
    val autoReloadDurationMs: Long,
    val theme: SettingsTheme?,
    val enableFollowing: Boolean,
    val isInitialized: Boolean,
    val continuousPlayEnabled: Boolean,
)
