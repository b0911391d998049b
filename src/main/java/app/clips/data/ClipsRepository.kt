package app.clips.data

/**
 * The clips repository that the dependency graph hands to the clip holders and use cases. Its
 * callers import it under several names (repository.ClipsRepository, clips.ClipsRepository): all
 * are this type.
 */
interface ClipsRepository {
    /** The number of clips in the given collections, each collection counted once. */
    suspend fun fetchClipsCount(collectionIdList: List<String>): Int
}
