/*
 * Holds one video's metadata, publish times, flags and sponsor as a BaseEntity.
 */
package com.pl.barcelona.domain.videos

import api.response.BaseEntity
import org.joda.time.DateTime
import promo.data.Sponsor

/**
 * GetVideosWithWatchListUseCase replaces isInWatchlist through copy and keeps every other field as
 * the repository supplied it.
 */
data class VideoEntity(
    val id: Long,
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
    val tags: List<*>,
    val isInWatchlist: Boolean,
    val sponsor: Sponsor
) : BaseEntity()
