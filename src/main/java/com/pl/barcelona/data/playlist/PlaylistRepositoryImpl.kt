/*
 * Fetches playlists from the content service in the current locale, maps each response into domain
 * playlist entities, and wraps the result as Success. Any error is caught and turned into a
 * failure outcome, so subscribers receive an outcome value rather than an error signal.
 */
package com.pl.barcelona.data.playlist

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.common.ThrowableErrorMapper
import com.pl.barcelona.domain.extensions.toFailure
import com.pl.barcelona.domain.playlist.PlaylistEntity
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.playlist.PlaylistRequestEntity
import io.reactivex.Flowable
import api.response.Outcome
import api.response.Success

class PlaylistRepositoryImpl(
    private val contentService: ContentService,
    private val localePreferences: LocaleResolver,
    private val playlistEntityMapper: PlaylistEntityMapper,
    val errorMapper: ThrowableErrorMapper
) : PlaylistRepository {
    /**
     * Tag names are joined with commas, so ["a","b"] becomes "a,b". A null list stays null.
     */
    override fun getPlaylist(request: PlaylistRequestEntity): Flowable<Outcome<List<PlaylistEntity>>> =
        contentService.getPlaylists(
            localePreferences.getCurrentLocale(),
            request.page,
            request.pageSize,
            request.tagNames?.joinToString(","),
            request.tagExpression,
            request.references,
            PLAYLIST_TYPE,
            request.typeRestriction,
            request.detailLevel
        ).map<Outcome<List<PlaylistEntity>>> { Success(playlistEntityMapper.mapFrom(it)) }
            .onErrorReturn {
                // The throwable is mapped to a domain error and emitted as a failure.
                errorMapper.mapFrom(it).toFailure()
            }
            .toFlowable()

    /**
     * The detail level is fixed to "DETAILED". The page and pageSize values are passed on as
     * offset and limit.
     */
    override fun getPlaylistById(
        playlistId: Long,
        page: Int?,
        pageSize: Int?
    ): Flowable<Outcome<PlaylistEntity>> = contentService.getPlaylist(
        language = localePreferences.getCurrentLocale(),
        id = playlistId,
        detail = "DETAILED",
        offset = page,
        limit = pageSize
    ).map<Outcome<PlaylistEntity>> {
        Success(playlistEntityMapper.mapFrom(it))
    }.onErrorReturn {
        errorMapper.mapFrom(it).toFailure()
    }.toFlowable()

    companion object {
        // This type is sent with every list request made by getPlaylist.
        private const val PLAYLIST_TYPE = "PLAYLIST"
    }
}
