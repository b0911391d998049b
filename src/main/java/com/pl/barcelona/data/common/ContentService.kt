/*
 * Declares the Retrofit GET endpoints of the content backend, each on a path relative to the
 * configured base URL with the language code as its first segment. Several endpoints are declared
 * twice: once returning a newer response model and once a Legacy entity type. The request is
 * identical in each pair, so the caller's choice of method only decides how the body is decoded.
 * Query arguments that are null are left out of the URL. Parameters that default to null let
 * callers skip optional filters.
 */
package com.pl.barcelona.data.common

import app.content.model.ContentCollection
import app.content.model.ContentResponse
import app.content.model.Article
import app.content.model.PhotosResponse
import app.content.model.PlaylistsResponse
import app.content.model.Video
import app.content.model.VideosResponse
import com.pl.barcelona.data.content.ContentResponseItem
import com.pl.barcelona.data.responses.content.PromoResponse
import com.drametor.entities.ContentList
import com.drametor.entities.content.bio.BioItem
import com.drametor.entities.content.news.ArticleItem
import com.drametor.entities.content.photo.HeadShot
import com.drametor.entities.content.playlist.PlaylistItem
import com.drametor.entities.content.promo.PromoItem
import com.drametor.entities.content.video.VideoItem
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import io.reactivex.Single

interface ContentService {

    /**
     * Fetches one bio by id. bioId must be non-null at call time, because Retrofit rejects a null
     * path value.
     */
    @GET("bio/{language}/{playerBioId}")
    fun getBio(
        @Path("language") language: String,
        @Path("playerBioId") bioId: Long?
    ): Single<BioItem>

    /**
     * Paged bio list in which offset and limit select the page. Each null filter is dropped from
     * the query string.
     */
    @GET("bio/{language}/")
    fun getBios(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("references") references: String?,
        @Query("tagExpression") tagExpression: String? = null
    ): Single<ContentList<BioItem>>

    /**
     * Articles from the text endpoint, decoded as ContentResponse. getNewsLegacy sends the same
     * URL and parameters and decodes into ContentList of ArticleItem instead, so changes to one
     * should be mirrored in the other.
     */
    @GET("text/{language}/")
    fun getNews(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("tagExpression") tagExpression: String?,
        @Query("references") references: String?,
        @Query("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): Single<ContentResponse>

    @GET("text/{language}/")
    fun getNewsLegacy(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("tagExpression") tagExpression: String?,
        @Query("references") references: String?,
        @Query("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): Single<ContentList<ArticleItem>>

    /**
     * Single article by id. The list filters and view-count window are also accepted here and sent
     * only when non-null.
     */
    @GET("text/{language}/{newsId}/")
    fun getNewsItem(
        @Path("language") language: String,
        @Path("newsId") newsId: Long?,
        @Query("tagNames") tagNames: String?,
        @Query("tagExpression") tagExpression: String?,
        @Query("references") references: String?,
        @Query("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): Single<Article>

    /**
     * Uses the news path rather than text, and has no tag expression or references filter.
     */
    @GET("news/{language}/")
    fun getTrendingNews(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?
    ): Single<ContentList<ArticleItem>>

    /**
     * The tagName argument is sent as the detail query parameter, not as a tag filter. Tag
     * filtering goes through tagNames, tagExpression and references, which are sent only when
     * passed.
     */
    @GET("video/{language}/")
    fun getVideos(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("detail") tagName: String?,
        @Query("viewCountWindowSeconds") viewCountWindowSeconds: Long?,
        @Query("tagNames") tagNames: String? = null,
        @Query("tagExpression") tagExpression: String? = null,
        @Query("references") references: String? = null
    ): Single<VideosResponse>

    /**
     * Same request as getVideos, decoded into ContentList of VideoItem.
     */
    @GET("video/{language}/")
    fun getVideosLegacy(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("detail") tagName: String?,
        @Query("viewCountWindowSeconds") viewCountWindowSeconds: Long?,
        @Query("tagNames") tagNames: String? = null,
        @Query("tagExpression") tagExpression: String? = null,
        @Query("references") references: String? = null
    ): Single<ContentList<VideoItem>>

    /**
     * One video by id. detail is forwarded unchanged when non-null.
     */
    @GET("video/{language}/{videoId}/")
    fun getVideo(
        @Path("language") language: String,
        @Path("videoId") videoId: Long?,
        @Query("detail") detail: String?
    ): Single<Video>

    /**
     * Promo list in which references defaults to null. getPromosLegacy sends the identical request
     * but decodes into ContentList of PromoItem.
     */
    @GET("promo/{language}/")
    fun getPromos(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("references") references: String? = null
    ): Single<PromoResponse>

    @GET("promo/{language}/")
    fun getPromosLegacy(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("references") references: String? = null
    ): Single<ContentList<PromoItem>>

    /**
     * Unlike most list calls, offset and limit are non-null Int here, so both are always sent.
     */
    @GET("playlist/{language}/")
    fun getPlaylistsLegacy(
        @Path("language") language: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("tagNames") tagNames: String?,
        @Query("tagExpression") tagExpression: String?,
        @Query("references") references: String?,
        @Query("typeRestriction") typeRestriction: String?,
        @Query("playlistTypeRestriction") playlistTypeRestriction: String?,
        @Query("detail") detail: String?
    ): Single<ContentList<PlaylistItem>>

    /**
     * The path has no trailing slash, unlike the single-photo call. Filtering uses
     * referenceExpression rather than references.
     */
    @GET("photo/{language}")
    fun getPhotos(
        @Path("language") language: String,
        @Query("offset") offset: Int?,
        @Query("limit") limit: Int?,
        @Query("tagNames") tagNames: String?,
        @Query("referenceExpression") referenceExpression: String? = null
    ): Single<PhotosResponse>

    /**
     * Fetches a single photo by referenceId and decodes it as HeadShot.
     */
    @GET("photo/{language}/{referenceId}/")
    fun getImage(
        @Path("language") language: String,
        @Path("referenceId") id: Long?
    ): Single<HeadShot>

    /**
     * Mixed content from the all endpoint. contents goes out as one query value, and the body is
     * decoded into a list of ContentResponseItem.
     */
    @GET("all/{language}")
    fun getContent(
        @Path("language") language: String,
        @Query("contents") contents: String?
    ): Single<List<ContentResponseItem>>

    /**
     * Same request as getPlaylistsLegacy, decoded as PlaylistsResponse.
     */
    @GET("playlist/{language}/")
    fun getPlaylists(
        @Path("language") language: String,
        @Query("offset") offset: Int,
        @Query("limit") limit: Int,
        @Query("tagNames") tagNames: String?,
        @Query("tagExpression") tagExpression: String?,
        @Query("references") references: String?,
        @Query("typeRestriction") typeRestriction: String?,
        @Query("playlistTypeRestriction") playlistTypeRestriction: String?,
        @Query("detail") detail: String?
    ): Single<PlaylistsResponse>

    /**
     * A single playlist comes from the all path, not the playlist path. limit and offset are
     * omitted unless given. getPlaylist sends the same request decoded as ContentCollection.
     */
    @GET("all/{language}/{playlistId}/")
    fun getPlaylistLegacy(
        @Path("language") language: String,
        @Path("playlistId") id: Long?,
        @Query("detail") detail: String?,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Single<PlaylistItem>

    @GET("all/{language}/{playlistId}/")
    fun getPlaylist(
        @Path("language") language: String,
        @Path("playlistId") id: Long?,
        @Query("detail") detail: String?,
        @Query("limit") limit: Int? = null,
        @Query("offset") offset: Int? = null
    ): Single<ContentCollection>
}
