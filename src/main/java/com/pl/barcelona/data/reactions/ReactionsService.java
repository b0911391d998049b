/*
 * Retrofit API for reactions: sendReaction posts a request body to the base URL itself, and
 * getReactions fetches {type}/{id} with action and limit as query parameters.
 */
package com.pl.barcelona.data.reactions;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;

public interface ReactionsService {
    @POST(".")
    Single<ReactionResponse> sendReaction(@Body ReactionRequest request);

    @GET("{type}/{id}")
    Single<ReactionResponse> getReactions(@Path("type") String type, @Path("id") long id, @Query("action") String action, @Query("limit") int limit);
}
