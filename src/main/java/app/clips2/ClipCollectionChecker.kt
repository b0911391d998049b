package app.clips2

import app.clips.data.ClipsRepository

/** Whether a clips collection can be opened: it holds at least one clip. */
class ClipCollectionChecker(private val clipsRepository: ClipsRepository) {
    suspend fun hasCollections(collectionId: String): Boolean =
        clipsRepository.fetchClipsCount(listOf(collectionId)) > 0
}
