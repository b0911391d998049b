package clipcache

import clip.BraneTraEntity
import clip2.ClipKey
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The clips the SDK keeps in memory for the current user: each feed's loaded pages, the clips
 * viewed and shared, and the followed categories (category name to ids). Storyteller.setUser clears
 * it all when the user changes.
 */
class ClipCache {
    val clipFeeds: MutableMap<ClipKey, BraneTraEntity> = ConcurrentHashMap()

    /** Counts the feeds stored, so that a clip screen follows its feed as its pages arrive. */
    val feedVersion = MutableStateFlow(0)

    val viewedIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val viewCounts: MutableMap<String, Int> = ConcurrentHashMap()

    val followedCategories = MutableStateFlow<Map<String, List<String>>>(emptyMap())

    /** The order in which the user viewed clips, as the user's activity on the server gives it. */
    val state = MutableStateFlow<List<String>>(emptyList())
}
