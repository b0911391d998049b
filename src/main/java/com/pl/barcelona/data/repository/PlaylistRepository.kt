/*
 * Reads playlists from ContentService in the current locale, either one by id or as a paged list,
 * and converts each reply to a Flowable.
 */
package com.pl.barcelona.data.repository

import com.pl.barcelona.data.common.ContentService
import com.pl.barcelona.data.common.LocaleResolver

class PlaylistRepository(
        private val contentService: ContentService,
        private val localePreferences: LocaleResolver
) {

    /**
     * Always requests the DETAILED form, and no parameter here changes it.
     */
    fun getPlaylistById(playlistId: Long) =
            contentService.getPlaylistLegacy(language = localePreferences.getCurrentLocale(),
                    id = playlistId,
                    detail = DETAIL_LEVEL).toFlowable()

    /**
     * tags are joined with commas into one tagNames string, so ["a","b"] gives "a,b" and null
     * stays null. page is passed unchanged as offset, and typeRestriction is always PLAYLIST.
     */
    fun getPlaylists(
            page: Int,
            pageSize: Int,
            tags: List<String>? = null,
            teamId: String? = null,
            competitionId: String? = null,
            seasonId: String? = null,
            detailLevel: String = DETAIL_LEVEL
    ) = contentService.getPlaylistsLegacy(
            language = localePreferences.getCurrentLocale(),
            offset = page,
            limit = pageSize,
            tagNames = tags?.joinToString(separator = ","),
            tagExpression = teamId,
            references = competitionId,
            playlistTypeRestriction = seasonId,
            detail = detailLevel,
            typeRestriction = PLAYLIST_TYPE
    ).toFlowable()

    companion object {
        private const val DETAIL_LEVEL = "DETAILED"
        private const val PLAYLIST_TYPE = "PLAYLIST"
    }
}
