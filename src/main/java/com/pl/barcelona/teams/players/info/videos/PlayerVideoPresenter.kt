package com.pl.barcelona.teams.players.info.videos

import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.repository.VideoRepository
import com.drametor.entities.content.video.VideoItem
import io.reactivex.Scheduler
import ui.ViewUtils

class PlayerVideoPresenter(
    private val repository: VideoRepository,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
) :
    BasePresenter() {
    private val videos = ArrayList<VideoItem>()
    var page = 0
    private var loading = false

    private fun getView() = view as VideosCallbacks?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // Assumes the attached view is a BeldaNixFragment. A page that was already visible
        // loads at once instead of waiting for setUserVisible.
        if ((newView as BeldaNixFragment).wasVisible) {
            (view as BeldaNixFragment?)?.let {
                loadPlayerAllVideosData((it.arguments?.getInt("KEY_PLAYER_ID") ?: -1).toLong())
            }
        }
    }

    fun loadPlayerAllVideosData(playerId: Long) {
        // Requests 10 items per page, with the player id formatted as "FOOTBALL_PERSON:<id>".
        val subscription = repository.getVideos(
            page = page,
            pageSize = 10,
            references = "FOOTBALL_PERSON:$playerId",
        )
            .map {
                // Passes on the loaded page; the list and page counter are updated on mainScheduler
                it.content
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({
                loading = false
                // Appends the loaded page and moves on to the next one. The page counter advances
                // only after a successful fetch, so a failed request leaves it on the same page.
                videos.addAll(it)
                page++

                if (it.size < 10) getView()?.setMorePages(false)

                getView()?.showVideos(videos)

                (view as BeldaNixFragment?)?.let { fragment ->
                    ViewUtils.hide(fragment.binding.loadingInclusion.layoutLoading)
                    ViewUtils.show(fragment.binding.videosRecyclerview)
                }
            }, {
                loading = false
                // Any error stops further paging.
                getView()?.setMorePages(false)
                (view as BeldaNixFragment?)?.let { fragment ->
                    ViewUtils.hide(fragment.binding.loadingInclusion.layoutLoading)
                    ViewUtils.show(fragment.binding.loadingInclusion.layoutError)
                }
            })
        disposable.add(subscription)
    }

    fun refresh() {
        (view as BeldaNixFragment?)?.let {
            // Shows the loading state; the success callback hides it again.
            ViewUtils.hide(it.binding.videosRecyclerview)
            ViewUtils.show(it.binding.loadingInclusion.layoutLoading)
            ViewUtils.hide(it.binding.loadingInclusion.layoutError)
        }
        (view as BeldaNixFragment?)?.let {
            loadPlayerAllVideosData((it.arguments?.getInt("KEY_PLAYER_ID") ?: -1).toLong())
        }
    }
}
