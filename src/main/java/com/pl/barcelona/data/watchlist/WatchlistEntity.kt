/*
 * Holds one watchlist item as a flat copy of a video's fields, plus a playlist id and a timestamp.
 * WatchlistMapper builds it from a video and turns it back into one.
 */
package com.pl.barcelona.data.watchlist

import org.joda.time.DateTime

data class WatchlistEntity(
        val id: Long,
        val playlistId: Long,

        val title: String,
        val subTitle: String,
        val tag: String,
        val thumbnailUrl: String,
        val mediaId: String,
        val durationSec: Long,
        val datePublished: DateTime,
        val publishFrom: DateTime,
        val views: Int,
        val description: String,
        val category: String,
        val isBarcaFans: Boolean,
        val isPremium: Boolean,
        val isNewEpisode: Boolean,
        val isLive: Boolean,
        val tags: List<String>,
        val timestamp: DateTime
)
