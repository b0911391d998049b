/*
 * Handles a failed video load. If a fragment is attached, the all-videos widget is marked as
 * errored and not loading, its id becomes the adapter's selected id, and the widget is refreshed
 * through the adapter.
 */
package com.pl.barcelona.teams.players.info.videos

class PlayerVideoPresenterLoadPlayerAllVideosData3(private val presenter: PlayerVideoPresenter) : Function1<Throwable, Unit> {
    override operator fun invoke(it: Throwable) {
        val presenterView = presenter.view as BeldaNixFragment?
        presenterView?.run {
            playerAllVideosWidget.apply {
                //  If content fetched with error, show error View
                error = true
                id?.let { presenterView.adapter.selectedId = it.toInt() }
                loading = false
                updateOn(adapter)
            }
        }
    }
}
