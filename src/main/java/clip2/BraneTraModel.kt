/*
 * Holds one feed's title, clips, feature flags, optional theme and total, and treats a
 * realTimeUpdate of zero as no update.
 */
package clip2

import com.torsano.data.settings.theme.SettingsTheme
import lists.ClipList

data class BraneTraModel(
    val feedTitle: String,
    val feedTitleImageUrl: String,
    val clips: ClipList,
    val enableViewedOrdering: Boolean,
    val enableFollowing: Boolean,
    val theme: SettingsTheme?,
    val realTimeUpdate: Long,
    val total: Int
) {
    val hasRealTimeUpdate: Boolean = realTimeUpdate != 0L
    val realTimeUpdateValue: Long = realTimeUpdate
}
