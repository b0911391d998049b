package com.pl.barcelona.teams.players.info.videos

import extensions.hide
import extensions.show

class PlayerVideoPresenterLoadPlayerAllVideosData2(private val presenter: PlayerVideoPresenter) : Function1<ArrayList<*>, Unit> {
    override operator fun invoke(it: ArrayList<*>) {
        val presenterView = presenter.view as BeldaNixFragment?
        presenterView?.run {
            val videos = presenter.videos
            val loading = presenter.loading
            // Once the last page has arrived, the endless listener is removed so no further page
            // is requested.
            if (loading) {
                binding.videosRecyclerview
                        .setEndlessRecyclerViewListener(null)
            }
            binding.loadingInclusion.layoutLoading.hide()
            binding.loadingInclusion.layoutError.hide()
            binding.noContentAvailableMessage.root.hide()
            binding.videosRecyclerview.apply {
                // Resets the paging state after every page so the next scroll can trigger a load.
                isLoading = false
                endlessEnabled = true
            }

            // The no-content message appears only if the widget also holds no earlier data.
            if (videos.isEmpty()) {
                playerAllVideosWidget.apply {
                    //  If content fetched empty and previously unanswered, hide Loading View and Show message.
                    id?.let { presenterView.adapter.selectedId = it.toInt() }
                    updateOn(adapter)
                    //  If the widget has no data, show the no-content message
                    if (data == null) {
                        binding.loadingInclusion.layoutLoading.hide()
                        binding.loadingInclusion.layoutError.hide()
                        binding.noContentAvailableMessage.root.show()
                    }
                }
            } else {
                //  Data Received
                //  If fetch was successful, hide Loading View and Show
                binding.videosRecyclerview.show()
                //  load the list of videos into the widget
                playerAllVideosWidget.apply {
                    // Passes the presenter's accumulated list, not just the latest page.
                    data = videos
                    updateOn(adapter)
                }
            }
        }
    }
}
