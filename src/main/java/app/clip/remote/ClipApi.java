/*
 * Declares Retrofit endpoints for clips, category follow state and search in the Java shape of
 * Kotlin suspend functions: each method takes a Continuation last, returns Object, and yields its
 * body wrapped in an OperationResult. Retrofit generates the implementation, filling @Path
 * segments and appending each @Query pair and every userIdQuery map entry to the URL. Follow and
 * unfollow sit under /api/UserActivity, the rest under /api/app.
 */
package app.clip.remote;

import kotlin.Unit;

import com.torsano.cliprefactoring.data.remote.request.FollowCategoryRequest;
import com.torsano.cliprefactoring.data.remote.response.CategoryDetailsBatchResponse;
import com.torsano.cliprefactoring.data.remote.response.FollowCategoryStatusResponse;
import com.torsano.cliprefactoring.data.remote.response.clip.BraneTraResponse;
import com.torsano.cliprefactoring.data.remote.response.clip.ClipResponse;

import com.torsano.remote.common.result.OperationResult;

import java.util.Map;

import kotlin.coroutines.Continuation;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface ClipApi {

    /**
     * All query parameters come from userIdQuery; an empty map sends the request with none.
     */
    @GET("/api/app/useractivity/canFollow")
    Object canFollow(
            @QueryMap Map<String, String> userIdQuery,
            Continuation<? super OperationResult<FollowCategoryStatusResponse>> $completion);

    /**
     * Sends body through the configured converter; success carries Unit, so only the outcome
     * matters.
     */
    @POST("/api/UserActivity/{userId}/following")
    Object follow(
            @Path("userId") String userId,
            @Body FollowCategoryRequest body,
            Continuation<? super OperationResult<Unit>> $completion);

    /**
     * categoryIds is a single query value, so several ids must already be joined into one string
     * by the caller.
     */
    @GET("/api/app/categories")
    Object getCategories(
            @Query("categoryIds") String categoryIds,
            @QueryMap Map<String, String> userIdQuery,
            Continuation<? super OperationResult<CategoryDetailsBatchResponse>> $completion);

    @GET("/api/app/clips/{clipId}")
    Object getClip(
            @Path("clipId") String clipId,
            Continuation<? super OperationResult<ClipResponse>> $completion);

    @GET("/api/app/clips/{collectionId}/clips/paged/following")
    Object getFollowingClips(
            @Path("collectionId") String collectionId,
            @QueryMap Map<String, String> userIdQuery,
            @Query("userId") String userId,
            @Query("pageNumber") Integer pageNumber,
            @Query("categoryId") String categoryId,
            Continuation<? super OperationResult<BraneTraResponse>> $completion);

    @GET("/api/app/clips/{collectionId}/clips/paged")
    Object getPagedClips(
            @Path("collectionId") String collectionId,
            @QueryMap Map<String, String> userIdQuery,
            @Query("userId") String userId,
            @Query("pageNumber") Integer pageNumber,
            @Query("categoryId") String categoryId,
            Continuation<? super OperationResult<BraneTraResponse>> $completion);

    /**
     * sorting, order and timeWindow go through as plain strings; null ones are omitted from the
     * URL.
     */
    @GET("/api/app/search/clips")
    Object searchClips(
            @Query("query") String query,
            @Query("sorting") String sorting,
            @Query("order") String order,
            @Query("timeWindow") String timeWindow,
            @QueryMap Map<String, String> userIdQuery,
            @Query("userId") String userId,
            Continuation<? super OperationResult<BraneTraResponse>> $completion);

    /**
     * All three path values are URL-encoded into the segments; a null one makes Retrofit throw
     * instead of sending.
     */
    @DELETE("/api/UserActivity/{userId}/following/{entityType}/{entityId}")
    Object unfollow(
            @Path("userId") String userId,
            @Path("entityType") String entityType,
            @Path("entityId") String entityId,
            Continuation<? super OperationResult<Unit>> $completion);
}
