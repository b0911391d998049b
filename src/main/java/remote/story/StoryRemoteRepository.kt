/*
 * Fetches stories from the authorized API and wraps each response in a row model, unwrapping
 * results with getOrThrow. The feed method stores the last cursor it saw in lastCursor, so
 * successive feed calls on one instance depend on each other.
 */
package remote.story

import app.storyteller.api.AuthorizedApiService
import app.stories.RemoteRepository
import app.storyteller.SearchAuthorizedApiService
import api.response2.getOrThrow
import com.torsano.remote.common.ApiException
import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto

internal class StoryRemoteRepository(
    private val authorizedApi: AuthorizedApiService,
    val searchApi: SearchAuthorizedApiService,
) : RemoteRepository {
    /**
     * Cursor of the most recent feed answer. It is shared across calls to fetchStoryFeed and
     * written only there.
     */
    private var lastCursor: String? = null

    override suspend fun fetchStory(storyId: String?, pageId: String?, slug: String?, locale: String?): StoryRowDto? {
        // Slug wins over storyId, and storyId wins over pageId. For example, a call with both slug
        // and pageId set looks up by slug only.
        val story = when {
            slug != null -> authorizedApi.getStoryBySlug(slug, locale).getOrThrow<StoryDto>(null)
            storyId != null -> authorizedApi.getStoryById(storyId, locale).getOrThrow<StoryDto>(null)
            pageId != null -> authorizedApi.getStoryByPageId(pageId, locale).getOrThrow<StoryDto>(null)
            else -> throw UnsupportedOperationException("Either storyId or pageId must not be null.")
        }
        // A null result from getOrThrow gives a null row, not a row with an empty story list.
        return story?.let {
            StoryRowDto(
                futurePass = false,
                stories = listOf(it),
            )
        }
    }

    /**
     * Query values are sent as their toString forms, and a null query is sent as an empty map.
     */
    override suspend fun fetchStoryCount(storyId: String, query: Map<String, Any>?, locale: String?): CountDto =
            authorizedApi.getStoryCount(storyId, query.orEmpty().mapValues { it.value.toString() }, locale).getOrThrow<CountDto>(CountDto())!!

    override suspend fun fetchStoryFeed(
        skipCache: Boolean,
        storyIds: List<String?>?,
        query: Map<String, Any>?,
        storyCursor: String?,
    ): StoryRowDto {
        // Story IDs are joined with commas. A null or empty list passes null instead of an empty
        // string.
        val storyRowResp =
            authorizedApi.getStories(
                storyIds?.takeIf { it.isNotEmpty() }?.joinToString(","),
                query.orEmpty().mapValues { it.value.toString() },
                storyCursor,
            )
                .getOrThrow<StoryRowDto>(StoryRowDto.EMPTY)!!
        // Unless skipCache is set, a cursor equal to the previous one throws; an answer without
        // a cursor (a feed of one page) is always new.
        if (skipCache) {
            lastCursor = storyRowResp.cursor
        } else if (storyRowResp.cursor == null || lastCursor != storyRowResp.cursor) {
            lastCursor = storyRowResp.cursor
        } else {
            throw ApiException("The story feed has not been updated")
        }
        return storyRowResp
    }
}
