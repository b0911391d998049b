/*
 * Groups the services Storyteller code needs and derives the current external id from the stored
 * user input.
 */
package storyteller.prefs

import clipcache.ClipCache as BraneTraCacheStorage
import com.torsano.Storyteller
import interactionservice.InteractionService
import mute.GlobalMuteStateManager
import app.storyteller.interactions.InteractionServices
import app.di2.ClipUserAttributes
import userdata.UserAttributesDataStore

class StorytellerDependencies(
    val prefsService: PreferenceService,
    val userAttributesDataStore: UserAttributesDataStore,
    val followingsDataStore: ClipUserAttributes,
    val interactionService: InteractionService,
    val mediaCache: InteractionServices?,
    val braneTraCacheStorage: BraneTraCacheStorage,
    val globalMuteStateManager: GlobalMuteStateManager
) {
    fun currentExternalId(): String? {
        // The cast fails with ClassCastException if prefsService is another PreferenceService; the
        // id is read even when it is then dropped.
        val externalId = (prefsService as PrefsService).getExternalId()
        // Personalization and the remote viewing store must both be enabled; otherwise the result
        // is null.
        return if (Storyteller.enabledPersonalization.get() && Storyteller.enabledRemoteViewingStore.get()) {
            externalId
        } else {
            null
        }
    }
}
