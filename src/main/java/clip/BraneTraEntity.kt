/*
 * Holds a clip feed's title and title image, its clips, flags for viewed ordering and following,
 * an optional theme and count values.
 */
package clip

import com.torsano.data.settings.theme.SettingsTheme

data class BraneTraEntity(
    val feedTitle: String,
    val feedTitleImageUrl: String,
    val enableViewedOrdering: Boolean,
    val clips: List<ClipEntity>,
    val enableFollowing: Boolean,
    val theme: SettingsTheme?,
    val realTimeUpdate: Long,
    val total: Int,
) {
    /**
     * Returns a copy with only the clip list replaced, so total and every other field keep their
     * previous values.
     */
    fun withClips(clips: List<ClipEntity>): BraneTraEntity = copy(clips = clips)
}
