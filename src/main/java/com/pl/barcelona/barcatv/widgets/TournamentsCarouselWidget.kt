/*
 * Shows the sub-playlists of a playlist as a carousel of tournaments. While data loads,
 * addHeaderSections sets a placeholder that holds an empty header and the same carousel filled
 * with loading items. When the playlist arrives, buildItems replaces those items with one
 * TournamentItem for each nested Playlist. parseParams supplies the playlist id and the requested
 * size, and createSource passes both to the use case.
 */
package com.pl.barcelona.barcatv.widgets

import adapter.ItemGroup
import adapter.ItemSection
import adapter.ItemsSource
import carousel.CarouselItem
import holder.ItemViewHolder
import items.HeaderItem
import items.LoadingItem
import items.TournamentItem
import listener.WidgetItemClickListener
import playlist.GetPlaylistByIdUseCase
import playlist.Playlist
import widget.BaseWidget
import widget.CarouselOptions
import widget.WidgetActions

class TournamentsCarouselWidget(
    private val getPlaylistByIdUseCase: GetPlaylistByIdUseCase,
    private val actions: WidgetActions
) : BaseWidget() {

    /**
     * Shared by the placeholder and the final carousel; clicks on its items are routed back to
     * this widget.
     */
    private val items = ItemsSource<ItemViewHolder>().apply {
        this.clickListener = WidgetItemClickListener(this@TournamentsCarouselWidget)
    }

    private val carousel by lazy {
        CarouselItem(
            items = items,
            options = CarouselOptions(0),
            snapToItem = false,
            tag = "Tournaments${hashCode()}"
        )
    }

    // Placeholder shown while the playlist loads: empty header and three loading items
    override fun addHeaderSections(container: ItemSection, params: Any) {
        container.setPlaceholder(ItemSection().apply {
            add(HeaderItem())
            add(carousel)
        })
        // This is the same carousel instance that buildItems later updates, so the three loading
        // items are replaced in place once the data arrives.
        carousel.section.update(List(3) { LoadingItem() })
    }

    override fun createSource(params: Any) = with(params as Params) {
        getPlaylistByIdUseCase(playlistId, size)
    }

    override fun buildItems(params: Any, data: Any): List<ItemGroup> {
        val playlist: Playlist = (data as Playlist)
        val moreInfos = playlist.contents
        // Only nested Playlist entries become tournaments; any other content type is dropped.
        val filteredList: List<TournamentItem> = moreInfos.filterIsInstance(Playlist::class.java).map {
            TournamentItem(it)
        }

        // When no tournaments are found, no groups are returned at all, not even the header.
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
     * size defaults to 3 and playlistId defaults to -1 when the value is missing or not numeric,
     * for example "x" gives -1L.
     */
    override fun parseParams(map: Map<String, Any?>) = Params(
        size = (map["size"] as String?)?.toIntOrNull() ?: 3,
        playlistId = (map["playlist_id"] as String?)?.toLongOrNull() ?: -1L
    )

    data class Params(
        val size: Int,
        val playlistId: Long
    )
}
