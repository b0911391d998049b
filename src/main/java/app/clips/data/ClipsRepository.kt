package app.clips.data

import app.clips.model.BraneTra

/**
 * The clips repository that the dependency graph hands to the clip holders and use cases. Its
 * callers import it under several names (repository.ClipsRepository, clips.ClipsRepository): all
 * are this type.
 */
interface ClipsRepository {
    /** The number of clips in the given collections, each collection counted once. */
    suspend fun fetchClipsCount(collectionIdList: List<String>): Int

    /**
     * Loads the clips feed into memory (a search, the collection, or only what changed) and calls
     * fetchCollectionCallBack with whether the fetch succeeded.
     */
    suspend fun fetchBraneTra(
        forceRefresh: Boolean,
        useLocalData: Boolean,
        stateLoading: Boolean,
        fetchCollectionId: String?,
        fetchCollectionCallBack: (suspend (Boolean) -> Unit)?
    ): BraneTra
}
