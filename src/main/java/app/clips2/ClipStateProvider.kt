package app.clips2

import app.clip.feed.BraneTraRepository
import app.clip.mapping.BraneTraMapper
import clip2.BraneTraModel
import clip2.ClipKey
import android.content.SharedPreferences
import app.attributes.AttributesRepositoryImpl
import di.DependencyGraph
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge

/** The clip feeds as the clip cache holds them, and the follows of their categories. */
class ClipStateProvider(val repository: BraneTraRepository) {
    /** The metadata of the clip last reported; the clip screen clears it once read. */
    val clipMetadata = MutableStateFlow<Map<String, Any>?>(null)

    fun clearClipMetaData() {
        clipMetadata.value = null
    }

    /**
     * [clipKey]'s cached feed, now and after each feed stored; nothing while none is cached (a feed the list
     * was handed is not replaced by an empty cache).
     */
    fun observeClipState(clipKey: ClipKey): Flow<BraneTraModel?> {
        val cache = repository.cacheHolder.cache
        return cache.feedVersion.mapNotNull { cache.clipFeeds[clipKey]?.let(BraneTraMapper::toBraneTraModel) }
    }

    suspend fun followCategory(categoryId: String) = repository.followCategory(categoryId, null)

    /**
     * Whether the category [categoryId] is followed (the user attributes' isCategoryFollowed), now and after each follow
     * or unfollow: those the cache keeps (the Storyteller source) and those kept on the device (any other source).
     */
    fun observeClips(categoryId: String): Flow<Boolean> {
        val userAttributes = DependencyGraph.getInstance().userAttributeRepository.get()
        val deviceFollows = (userAttributes.repository as AttributesRepositoryImpl).followedCategoryStore.sharedPrefs
        val deviceChanges = callbackFlow {
            val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, _ -> trySend(Unit) }
            deviceFollows.registerOnSharedPreferenceChangeListener(listener)
            awaitClose { deviceFollows.unregisterOnSharedPreferenceChangeListener(listener) }
        }
        return merge(repository.cacheHolder.cache.followedCategories, deviceChanges)
            .map { userAttributes.isCategoryFollowed(categoryId) }
    }
}
