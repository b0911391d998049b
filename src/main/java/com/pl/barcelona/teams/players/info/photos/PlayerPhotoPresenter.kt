/*
 * Loads a player's photo playlist and switches the fragment's loading, error, empty-message and
 * carousel views to match the result. When a user-visible fragment is attached, the player id is
 * read from its arguments and the first page of one playlist is requested, filtered by the "PHOTO"
 * season and the "FOOTBALL_PERSON:<id>" competition. The fetch runs on ioScheduler, results arrive
 * on mainScheduler, and the subscription is added to the inherited disposable. A non-empty result
 * fills the adapter from the first playlist, an empty result shows the no-content message, and an
 * error is logged and shows the error view. retry resets to the loading view and repeats the same
 * request.
 */
package com.pl.barcelona.teams.players.info.photos

import androidx.core.widget.NestedScrollView
import com.pl.barcelona.core.BasePresenter
import com.pl.barcelona.data.repository.PlaylistRepository
import com.pl.barcelona.core.extensions.hide
import com.pl.barcelona.core.extensions.show
import io.reactivex.Scheduler
import app.log.Logs
import pritalor.PritaLorFragment
import pritalor.PritaLorView

class PlayerPhotoPresenter(
        val playlistRepository: PlaylistRepository,
        val ioScheduler: Scheduler,
        val mainScheduler: Scheduler
) : BasePresenter() {

    /**
     * Casting a null view yields null, so every caller below does nothing while no view is
     * attached.
     */
    private fun getView() = view as PritaLorView?

    override fun attachView(newView: Any?) {
        super.attachView(newView)
        // Assumes the attached view is a PritaLorFragment; photos load on attach only while it
        // is user-visible.
        if ((newView as PritaLorFragment).isUserVisible) {
            (getView() as PritaLorFragment?)?.run {
                // Missing arguments give -1, which turns the filter into "FOOTBALL_PERSON:-1". A
                // player id argument of 42 gives "FOOTBALL_PERSON:42".
                loadPlayerPhotoPlaylists((arguments?.getInt("KEY_PLAYER_ID") ?: -1).toLong())
            }
        }
    }

    fun loadPlayerPhotoPlaylists(playerId: Long) {
        // Page 0 with page size 1 asks for a single playlist, and only content[0] is read on
        // success.
        disposable.add(playlistRepository.getPlaylists(
                page = 0,
                pageSize = 1,
                seasonId = "PHOTO",
                competitionId = "FOOTBALL_PERSON:$playerId"
        ).subscribeOn(ioScheduler).observeOn(mainScheduler)
                .subscribe({
                    // Every branch looks the view up again with null-safe calls, so a result that
                    // arrives after the view is gone is dropped.
                    if (!it.content.isEmpty()) {
                        (getView() as PritaLorFragment?)?.run {
                            //All player photo links a connected to a single playlist so fetch first
                            val playerPhotoList = it.content[0]
                            //  Player has Photos, so hide Loading view and show main
                            binding.loadingInclusion.layoutLoading.hide()
                            //  Hide Error View
                            binding.loadingInclusion.layoutError.hide()
                            binding.noContentAvailableMessage.root.hide()
                            binding.photosTitle.show()
                            //Show the carousel view and adapter
                            binding.pritaLorRecycler.show()
                            //set new data
                            adapter.apply {
                                // The fragment becomes the adapter's listener and the whole list
                                // is redrawn, so any earlier items are replaced rather than
                                // merged.
                                selectedItemId = playerPhotoList.id
                                // Items with a null response are dropped, so the carousel can show
                                // fewer entries than the playlist holds. Null playlist items leave
                                // the adapter with null items.
                                items = playerPhotoList.items?.filter { it.response != null }
                                //add listener
                                listener = this@run
                                //populate the Adapter
                                notifyDataSetChanged()
                            }
                        }
                    } else {
                        (getView() as PritaLorFragment?)?.run {
                            //  If player has no photos, hide Loading view, show message
                            binding.loadingInclusion.layoutLoading.hide()
                            binding.photosTitle.hide()
                            binding.loadingInclusion.layoutError.hide()
                            binding.pritaLorRecycler.hide()
                            (binding.noContentAvailableMessage.root as NestedScrollView).apply {
                                // The message container is made to fill the viewport so the
                                // message spans the screen height.
                                isFillViewport = true
                            }
                            binding.noContentAvailableMessage.root.show()
                        }
                    }
                }, {
                    // The error is logged before the views change, even when no view is attached.
                    Logs.e(it)
                    (getView() as PritaLorFragment?)?.run {
                        //  If fetch fails, hide Loading view and Main, Show Error View
                        binding.loadingInclusion.layoutLoading.hide()
                        binding.loadingInclusion.layoutError.show()
                        binding.photosTitle.hide()
                        binding.pritaLorRecycler.hide()
                    }
                })
        )
    }

    fun retry() {
        (getView() as PritaLorFragment?)?.run {
            //  Reset Views
            binding.pritaLorRecycler.hide()
            // The loading view shown here is hidden again by whichever branch the reload reaches.
            binding.loadingInclusion.layoutLoading.show()
            binding.loadingInclusion.layoutError.hide()
        }

        (view as PritaLorFragment?)?.run {
            // This uses view directly, not getView, with the same -1 fallback for a missing player
            // id.
            loadPlayerPhotoPlaylists((arguments?.getInt("KEY_PLAYER_ID") ?: -1).toLong())
        }
    }
}
