/*
 * Holds one playlist with its metadata and its items. PlaylistWatchlistDependencies rebuilds it
 * with copy, replacing only items with versions whose isInWatchlist flag reflects the user's
 * watchlist. The rest of the entity is left as it was.
 */
package com.pl.barcelona.domain.playlist

import api.response.BaseEntity
import api.response.VideoReferences
import org.joda.time.DateTime
import promo.data.Sponsor

data class PlaylistEntity(
    val id: Long,
    val title: String?,
    val description: String?,
    val subtitle: String?,
    val coverPhotoUrl: String?,
    val tags: List<String>,
    val publishedDate: DateTime,
    val isBarcaFans: Boolean,
    val isPremium: Boolean,
    val isNewEpisode: Boolean,
    val isSeries: Boolean,
    val isDocumentary: Boolean,
    val documentaryId: Long,
    val references: List<VideoReferences>,
    val items: List<BaseEntity>,
    val size: Int,
    val sponsor: Sponsor,
) : BaseEntity()
