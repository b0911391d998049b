/*
 * Declares the Retrofit GET that fetches a video token. The video id goes in the path.
 * Authorization, client id and video type go as headers. Member, language, SSO flag and client go
 * as query parameters, and every request also carries the fixed client header.
 */
package com.pl.barcelona.data.videos

import io.reactivex.Single
import app.content.model.VideoTokenResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.Path
import retrofit2.http.Query

interface EntitlementsService {

    @Headers("client:android")
    @GET("videotoken/{videoid}")
    fun getTokenForVideo(
        @Header("Authorization") authorization: String,
        @Header("client-uuid") clientUuid: String?,
        @Header("video-type") videoType: String,
        @Path("videoid") videoId: Long,
        @Query("memberUuid") memberUuid: String?,
        @Query("lang") locale: String?,
        @Query("salesforce") salesforce: String,
        @Query("client") client: String? = "mobile",
    ): Single<VideoTokenResponse>
}
