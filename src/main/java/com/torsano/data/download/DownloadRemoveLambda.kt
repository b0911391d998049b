package com.torsano.data.download

import downloads.TrackedEntry
import downloads.TrackingCache

/**
 * Removes the id of a [TrackedEntry] from the [TrackingCache].
 *
 */
internal class DownloadRemoveLambda(
    private val cache: TrackingCache,
    private val entry: TrackedEntry,
) : (Throwable?) -> Unit {
    /**
     * The error is ignored; the id is removed from both entries and store.
     */
    override fun invoke(error: Throwable?) {
        cache.entries.remove(entry.id)
        cache.store.remove(longArrayOf(entry.id))
    }
}
