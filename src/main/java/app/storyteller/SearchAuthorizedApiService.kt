/*
 * Retrofit interface with three suspending GET calls whose arguments become query parameters. The
 * two search overloads differ only by parameters: one returns suggestion strings, the other a page
 * of clips.
 */
package app.storyteller

import com.torsano.remote.dtos.BraneTraDto
import com.torsano.remote.dtos.StoryRowDto
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Storyteller search API: query suggestions, and clips that match a search with its sort and
 * date filters.
 */
interface SearchAuthorizedApiService {

    @GET("/api/app/search/suggestions")
    suspend fun search(@Query("searchTerm") query: String): List<String>

    /**
     * Retrofit adds each clientAttributes entry as its own query parameter, and leaves externalId
     * out when it is null.
     */
    @GET("/api/app/search/clips")
    suspend fun search(
        @Query("searchTerm") search: String,
        @Query("sortBy") sortBy: String,
        @Query("sortOrder") sortOrder: String,
        @Query("datePosted") datePosted: String,
        @QueryMap clientAttributes: Map<String, String>,
        @Query("externalId") extraUserId: String?,
    ): BraneTraDto

    /**
     * Works like the clip search, but it filters by contentType instead of taking sortBy, and it
     * returns a row of stories.
     */
    @GET("/api/app/search/stories")
    suspend fun searchStories(
        @Query("searchTerm") search: String,
        @Query("sortOrder") sortOrder: String,
        @Query("contentType") contentType: String,
        @Query("datePosted") datePosted: String,
        @QueryMap clientAttributes: Map<String, String>,
        @Query("externalId") extraUserId: String?,
    ): StoryRowDto
}
