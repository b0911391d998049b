/*
 * Declares the remote watchlist calls as a Retrofit interface: fetch a page of saved videos, add
 * entries and delete entries. Each call sends the member id and access token as headers, along
 * with a JSON content type.
 */
package com.pl.barcelona.data.watchlist;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import app.content.model.VideosResponse;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

public interface WatchlistService {
    /**
     * Retrofit leaves a null page, size or language argument out of the query string.
     */
    @Headers({"content-type:application/json"})
    @GET("favoritemedia/content")
    Single<VideosResponse> getAll(@Header("memberUuid") String memberUuid, @Header("accessToken") String accessToken, @Query("page") Integer page, @Query("size") Integer size, @Query("language") String language);

    @Headers({"content-type:application/json"})
    @POST("favoritemedia")
    Completable add(@Header("memberUuid") String memberUuid, @Header("accessToken") String accessToken, @Body List<WatchlistRequest> watchlists);

    @Headers({"content-type:application/json"})
    @HTTP(hasBody = true, method = "DELETE", path = "favoritemedia")
    Completable delete(@Header("memberUuid") String memberUuid, @Header("accessToken") String accessToken, @Body List<WatchlistRequest> watchlists);
}
