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
import fh.f_2
import fh.s_2
import fh.t_2
import io.reactivex.y

/**
 * Every path below starts with a {language} segment filled from the language argument, so each
 * call is scoped to one content language.
 */
interface ContentService {

    @f_2("bio/{language}/{playerBioId}")
    fun getBio(
        @s_2("language") language: String,
        @s_2("playerBioId") bioId: Long?
    ): y<BioItem>

    /**
     * tagExpression has a default of null, so callers may filter by tagNames alone.
     */
    @f_2("bio/{language}/")
    fun getBios(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("references") references: String?,
        @t_2("tagExpression") tagExpression: String? = null
    ): y<ContentList<BioItem>>

    /**
     * getNews and getNewsLegacy declare the same path and parameters and differ only in the type
     * the body is decoded into. A change to one request should be mirrored in the other.
     */
    @f_2("text/{language}/")
    fun getNews(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("tagExpression") tagExpression: String?,
        @t_2("references") references: String?,
        @t_2("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): y<ContentResponse>

    @f_2("text/{language}/")
    fun getNewsLegacy(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("tagExpression") tagExpression: String?,
        @t_2("references") references: String?,
        @t_2("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): y<ContentList<ArticleItem>>

    @f_2("text/{language}/{newsId}/")
    fun getNewsItem(
        @s_2("language") language: String,
        @s_2("newsId") newsId: Long?,
        @t_2("tagNames") tagNames: String?,
        @t_2("tagExpression") tagExpression: String?,
        @t_2("references") references: String?,
        @t_2("viewCountWindowSeconds") viewCountWindowSeconds: Long?
    ): y<Article>

    /**
     * This reads the "news" path, not "text" like getNews, and accepts only tagNames as a filter.
     */
    @f_2("news/{language}/")
    fun getTrendingNews(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?
    ): y<ContentList<ArticleItem>>

    /**
     * The argument named tagName is sent under the "detail" key. Tag filtering goes through
     * tagNames instead.
     */
    @f_2("video/{language}/")
    fun getVideos(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("detail") tagName: String?,
        @t_2("viewCountWindowSeconds") viewCountWindowSeconds: Long?,
        @t_2("tagNames") tagNames: String? = null,
        @t_2("tagExpression") tagExpression: String? = null,
        @t_2("references") references: String? = null
    ): y<VideosResponse>

    /**
     * Same request as getVideos, decoded into ContentList<VideoItem> instead of VideosResponse.
     */
    @f_2("video/{language}/")
    fun getVideosLegacy(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("detail") tagName: String?,
        @t_2("viewCountWindowSeconds") viewCountWindowSeconds: Long?,
        @t_2("tagNames") tagNames: String? = null,
        @t_2("tagExpression") tagExpression: String? = null,
        @t_2("references") references: String? = null
    ): y<ContentList<VideoItem>>

    @f_2("video/{language}/{videoId}/")
    fun getVideo(
        @s_2("language") language: String,
        @s_2("videoId") videoId: Long?,
        @t_2("detail") detail: String?
    ): y<Video>

    @f_2("promo/{language}/")
    fun getPromos(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("references") references: String? = null
    ): y<PromoResponse>

    /**
     * Same request as getPromos, decoded into ContentList<PromoItem> instead of PromoResponse.
     */
    @f_2("promo/{language}/")
    fun getPromosLegacy(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("references") references: String? = null
    ): y<ContentList<PromoItem>>

    /**
     * offset and limit are non-null here and in getPlaylists, so every call must supply a page.
     */
    @f_2("playlist/{language}/")
    fun getPlaylistsLegacy(
        @s_2("language") language: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("tagNames") tagNames: String?,
        @t_2("tagExpression") tagExpression: String?,
        @t_2("references") references: String?,
        @t_2("typeRestriction") typeRestriction: String?,
        @t_2("playlistTypeRestriction") playlistTypeRestriction: String?,
        @t_2("detail") detail: String?
    ): y<ContentList<PlaylistItem>>

    /**
     * Photos are filtered by referenceExpression rather than the references key used elsewhere.
     */
    @f_2("photo/{language}")
    fun getPhotos(
        @s_2("language") language: String,
        @t_2("offset") offset: Int?,
        @t_2("limit") limit: Int?,
        @t_2("tagNames") tagNames: String?,
        @t_2("referenceExpression") referenceExpression: String? = null
    ): y<PhotosResponse>

    @f_2("photo/{language}/{referenceId}/")
    fun getImage(
        @s_2("language") language: String,
        @s_2("referenceId") id: Long?
    ): y<HeadShot>

    /**
     * contents is sent as one string, and the reply is a plain list rather than a paged
     * ContentList.
     */
    @f_2("all/{language}")
    fun getContent(
        @s_2("language") language: String,
        @t_2("contents") contents: String?
    ): y<List<ContentResponseItem>>

    @f_2("playlist/{language}/")
    fun getPlaylists(
        @s_2("language") language: String,
        @t_2("offset") offset: Int,
        @t_2("limit") limit: Int,
        @t_2("tagNames") tagNames: String?,
        @t_2("tagExpression") tagExpression: String?,
        @t_2("references") references: String?,
        @t_2("typeRestriction") typeRestriction: String?,
        @t_2("playlistTypeRestriction") playlistTypeRestriction: String?,
        @t_2("detail") detail: String?
    ): y<PlaylistsResponse>

    /**
     * Single playlists are read from the "all" path, not "playlist". The optional limit and offset
     * page the items inside the playlist.
     */
    @f_2("all/{language}/{playlistId}/")
    fun getPlaylistLegacy(
        @s_2("language") language: String,
        @s_2("playlistId") id: Long?,
        @t_2("detail") detail: String?,
        @t_2("limit") limit: Int? = null,
        @t_2("offset") offset: Int? = null
    ): y<PlaylistItem>

    @f_2("all/{language}/{playlistId}/")
    fun getPlaylist(
        @s_2("language") language: String,
        @s_2("playlistId") id: Long?,
        @t_2("detail") detail: String?,
        @t_2("limit") limit: Int? = null,
        @t_2("offset") offset: Int? = null
    ): y<ContentCollection>
}
