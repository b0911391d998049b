package app.tracking

import app.stories.InMemoryUserStatusStore
import com.torsano.domain.clips.entities.Clip

/** Marks clips as viewed in the user's status store (saved with its viewed clips). */
class ViewedClipsMarker(private val store: InMemoryUserStatusStore) {
    fun markAsViewed(clip: Clip) {
        store.clipIds.add(clip.id)
    }
}
