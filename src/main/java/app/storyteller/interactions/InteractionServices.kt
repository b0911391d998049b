/*
 * Groups the preference service, the status repository and three in-memory stores for polls,
 * playback and clip preferences, so they are passed together as one constructor argument.
 */
package app.storyteller.interactions

import storyteller.prefs.PreferenceService
import app.stories.ClipPreferences
import app.stories.PlaybackState
import app.stories.PollIdentity
import app.stories.StatusRepository

class InteractionServices(
    val preferenceService: PreferenceService,
    val statusRepo: StatusRepository,
    val inMemoryVotesService: PollIdentity,
    val inMemoryClipShareService: PlaybackState,
    val inMemoryClipLikeService: ClipPreferences
)
