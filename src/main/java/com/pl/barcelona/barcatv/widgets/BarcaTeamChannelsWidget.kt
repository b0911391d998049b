/*
 * Shows the channels held in one playlist as a titled, horizontally scrolling carousel.
 * parseParams reads the playlist id, createSource asks the use case for that playlist, and
 * buildItems keeps only its Channel entries and loads them into a single carousel that is reused
 * on every rebuild.
 */
package com.pl.barcelona.barcatv.widgets

import adapter.ItemGroup
import adapter.ItemsSource
import carousel.CarouselItem
import content.Channel
import holder.ItemViewHolder
import items.HeaderItem
import items.TeamChannelItem
import listener.WidgetItemClickListener
import playlist.GetPlaylistByIdUseCase
import playlist.Playlist
import widget.BaseWidget
import widget.CarouselOptions
import widget.WidgetActions

class BarcaTeamChannelsWidget(
    private val getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
    private val actions: WidgetActions
) : BaseWidget() {

    /**
     * Backs the carousel, and its click listener wraps this widget, so taps on carousel items are
     * reported to it.
     */
    private val items = ItemsSource<ItemViewHolder>().apply {
        this.clickListener = WidgetItemClickListener(this@BarcaTeamChannelsWidget)
    }

    /**
     * Built on first use and reused afterwards; the tag includes this instance's hashCode, so two
     * widgets of this type get different tags.
     */
    private val carousel by lazy {
        CarouselItem(
            items = items,
            options = CarouselOptions(0),
            snapToItem = false,
            tag = "TeamChannels${hashCode()}"
        )
    }

    override fun createSource(params: Any) =
        getPlaylistByIdUseCase((params as Params).playlistId)

    override fun buildItems(params: Any, data: Any): List<ItemGroup> {
        val playlist: Playlist = (data as Playlist)
        val moreInfos = playlist.contents
        val filteredList: List<TeamChannelItem> = moreInfos.filterIsInstance(Channel::class.java).map {
            TeamChannelItem(it)
        }

        // When the playlist holds no channels, no groups are returned, so the header is dropped as
        // well.
        return if (filteredList.isNotEmpty()) {
            carousel.section.update(filteredList)
            listOf(
                HeaderItem(title = playlist.title, showGap = true),
                carousel
            )
        } else {
            emptyList()
        }
    }

    /**
     * A missing or non-numeric "playlist_id" becomes -1: "abc" gives -1L. A value that is not a
     * String throws ClassCastException.
     */
    override fun parseParams(map: Map<String, Any?>) = Params(
        playlistId = (map["playlist_id"] as String?)?.toLongOrNull() ?: -1L
    )

    data class Params(
        val playlistId: Long
    )
}
