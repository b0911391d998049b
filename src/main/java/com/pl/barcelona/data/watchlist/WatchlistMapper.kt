/*
 * Converts between videos and watchlist items in both directions. A raw Video first goes through
 * VideoMapper and is then copied field by field into a WatchlistEntity. mapWatchlist copies those
 * fields back into a VideoEntity.
 */
package com.pl.barcelona.data.watchlist

import com.pl.barcelona.data.videos.VideoMapper
import com.pl.barcelona.domain.videos.VideoEntity
import app.content.model.Video
import promo.data.NullSponsor
import org.joda.time.DateTime

class WatchlistMapper(private val videoMapper: VideoMapper) {

    /**
     * The playlist id is left at its default of 0 here.
     */
    fun mapVideo(video: Video) = mapVideo(videoMapper.map(video))

    /**
     * Stamps each new entity with the current time, so mapping the same video twice gives
     * different timestamps.
     */
    fun mapVideo(video: VideoEntity, playlistId: Long = 0) =
            WatchlistEntity(
                    video.id,
                    playlistId,
                    video.title,
                    video.subTitle,
                    video.tag,
                    video.thumbnailUrl,
                    video.mediaId,
                    video.durationSec,
                    video.datePublished,
                    video.publishFrom,
                    video.views,
                    video.description,
                    video.category,
                    video.isBarcaFans,
                    video.isPremium,
                    video.isNewEpisode,
                    video.isLive,
                    video.tags as List<String>,
                    DateTime.now()
            )

    /**
     * Drops playlistId and timestamp. The two trailing arguments are fixed as true and NullSponsor
     * for every item.
     */
    fun mapWatchlist(from: WatchlistEntity) = VideoEntity(
            from.id,
            from.title,
            from.subTitle,
            from.tag,
            from.thumbnailUrl,
            from.mediaId,
            from.durationSec,
            from.datePublished,
            from.publishFrom,
            from.views,
            from.description,
            from.category,
            from.isBarcaFans,
            from.isPremium,
            from.isNewEpisode,
            from.isLive,
            from.tags,
            true,
            NullSponsor
    )
}
