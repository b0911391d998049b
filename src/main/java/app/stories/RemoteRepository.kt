/*
 * Declares three suspending story lookups: one story found by id, page id or slug, a story's count
 * under an optional query, and a feed page narrowed by ids, query and cursor.
 */
package app.stories

import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.StoryRowDto

/**
 * Where the stories come from (remote.story.StoryRemoteRepository asks the API).
 */
interface RemoteRepository {
    suspend fun fetchStory(storyId: String?, pageId: String?, slug: String?, locale: String?): StoryRowDto?

    suspend fun fetchStoryCount(storyId: String, query: Map<String, Any>?, locale: String?): CountDto

    suspend fun fetchStoryFeed(skipCache: Boolean, storyIds: List<String?>?, query: Map<String, Any>?, storyCursor: String?): StoryRowDto
}
