package app.clips.model

import com.torsano.domain.clips.entities.Clip

/**
 * A clips feed as the clips repository keeps it: its clips, and the flag it hands on when it fetches
 * a single requested clip for the feed, and the feed's title (the TV clips screen shows it).
 */
data class BraneTra(val clips: List<Clip>, val isEnabled: Boolean, val feedTitle: String? = null) {
    companion object {
        /** No clips: what a failed fetch leaves. */
        val EMPTY = BraneTra(emptyList(), false)
    }
}
