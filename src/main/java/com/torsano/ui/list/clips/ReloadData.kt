/*
 * Snapshots read ids into readClipIds, signals reloadTrigger, refills the status cache from stored
 * user status, then reloads the data source.
 */
package com.torsano.ui.list.clips

import com.torsano.domain.entities.UserStatusStore
import kotlinx.coroutines.flow.update
import readstatus.ReadStatusCache

private suspend fun StorytellerClipsController.reloadData(
        forceReload: Boolean,
        isFollowing: Boolean,
        onReloadDone: suspend (success: Boolean) -> Unit
) {
        // The copy is taken under the cache's lock, so other locking code cannot change the set
        // mid-copy.
        readClipIds.update {
            val cache = readStatusCache as ReadStatusCache
            synchronized(cache) {
                cache.readIds.toSet()
            }
        }
        reloadTrigger.emit(Unit)
        // Repopulate the read-status cache from the stored user status.
        val store: UserStatusStore = userStatusSync.userStatusSource.loadUserStatus()
        val statusCache = userStatusSync.statusCache as ReadStatusCache
        // Clear and refill share one lock, so locking code never sees a partly filled set; null
        // readClips leaves it empty.
        synchronized(statusCache) {
            statusCache.readIds.clear()
            store.readClips?.let { ids ->
                statusCache.readIds.addAll(ids)
            }
        }
        statusCache.notifyChanged()
        feedLoader.dataSource.reload(forceReload, isFollowing) { success ->
            onReloadDone(success)
        }
}
