/*
 * Declares the Retrofit HTTP calls for fetching recommended videos, with the user id sent as a
 * header and the language placed in the URL path, and for posting a view event whose body is
 * serialized by the configured converter.
 */
package com.pl.barcelona.data.recommendedforyou;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import app.content.model.Video;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.List;

/**
 * With the RxJava adapter, no request is sent until the returned Single or Completable is
 * subscribed.
 */
public interface RecommendedForYouService {
    // Fetches personalised video recommendations for the given language.
    @Headers("Accept-Encoding:identity")
    @GET("content/exampleclub/video/recommendations/{language}")
    Single<List<Video>> getRecommended(@Header("x-pulse-personalisation-user") String userId, @Path("language") String language);

    // Reports a video view event.
    @POST("event/club_video_view_event")
    Completable track(@Header("Origin") String origin, @Body RecommendedForYouRequest body);
}
