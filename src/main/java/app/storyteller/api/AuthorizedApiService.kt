package app.storyteller.api

import com.torsano.data.stories.UserActivityDto
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.common.ApiResponse
import com.torsano.remote.dtos.CountDto
import com.torsano.remote.dtos.PollDto
import com.torsano.remote.dtos.StoryDto
import com.torsano.remote.dtos.StoryRowDto
import com.torsano.remote.dtos.StorytellerAdDto
import com.torsano.remote.dtos.TriviaQuizDto
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The Storyteller API calls made with the app's key: stories and their counts, the polls and quizzes
 * of their pages, the user's activity log, and the ads to place between stories and clips.
 */
interface AuthorizedApiService {

    @GET("/api/app/stories")
    suspend fun getStories(
        @Query("storyIds") storyIds: String?,
        @QueryMap query: Map<String, String>,
        @Query("cursor") cursor: String?,
    ): ApiResponse<StoryRowDto>

    @GET("/api/app/stories/{storyId}")
    suspend fun getStoryById(@Path("storyId") storyId: String, @Query("locale") locale: String?): ApiResponse<StoryDto>

    @GET("/api/app/stories/slug/{slug}")
    suspend fun getStoryBySlug(@Path("slug") slug: String, @Query("locale") locale: String?): ApiResponse<StoryDto>

    @GET("/api/app/pages/{pageId}/story")
    suspend fun getStoryByPageId(@Path("pageId") pageId: String, @Query("locale") locale: String?): ApiResponse<StoryDto>

    @GET("/api/app/stories/{storyId}/count")
    suspend fun getStoryCount(
        @Path("storyId") storyId: String,
        @QueryMap query: Map<String, String>,
        @Query("locale") locale: String?,
    ): ApiResponse<CountDto>

    /** The polls of the poll pages' engagement units (SeenStoriesFetcher, StoriesRepository's pollDtoRepository). */
    @GET("/api/app/polls")
    suspend fun getSeenStories(
        @Query("engagementUnitIds") engagementUnitIds: Set<String>?,
        @Query("externalId") externalId: String?,
    ): ApiResponse<List<PollDto>>

    /** The quizzes of the quiz pages' engagement units (LikedStoriesFetcher, StoriesRepository's quizDtoRepository). */
    @GET("/api/app/quizzes")
    suspend fun getLikedStories(
        @Query("engagementUnitIds") engagementUnitIds: Set<String>?,
        @Query("externalId") externalId: String?,
    ): ApiResponse<List<TriviaQuizDto>>

    @GET("/api/app/useractivity")
    suspend fun getUserActivity(@Query("deviceType") deviceType: String?): ApiResponse<UserActivityDto>

    /** Synchronous: the activity daemon sends its batch off the main thread. */
    @POST("/api/app/useractivity")
    fun publishActivities(@Body activities: List<StorytellerUserActivity>): Call<Unit>

    @GET("/api/app/ads/clips")
    suspend fun fetchClipsAds(
        @Query("collection") collection: String?,
        @Query("categories") categories: List<String>?,
        @Query("externalId") externalid: String?,
    ): ApiResponse<StorytellerAdDto>

    @GET("/api/app/ads/stories")
    suspend fun fetchStoriesAds(
        @Query("placement") placement: String?,
        @Query("categories") categories: List<String>?,
        @Query("itemCategories") itemCategories: List<String>?,
        @Query("externalId") externalId: String?,
    ): ApiResponse<StorytellerAdDto>
}
