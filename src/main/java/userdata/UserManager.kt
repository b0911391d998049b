package userdata

import app.di2.ClipUserAttributes
import app.stories.InMemoryUserStatusStore
import clipcache.ClipCache
import interactionservice.InteractionServiceImpl
import mute.GlobalMuteStateManager
import storyteller.prefs.PrefsService

/**
 * Everything the SDK keeps for the current user: Storyteller.setUser clears it when another user
 * signs in.
 */
class UserManager(
    val prefsService: PrefsService,
    val userDataStore: UserAttributesDataStore,
    val followedCategoriesStore: ClipUserAttributes,
    val interactionService: InteractionServiceImpl,
    val userStatusService: InMemoryUserStatusStore,
    val braneTraCache: ClipCache,
    val muteStateHolder: GlobalMuteStateManager,
)
