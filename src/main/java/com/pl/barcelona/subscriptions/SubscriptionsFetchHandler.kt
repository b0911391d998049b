/*
 * Drives the promotional fetch: accept tells the callbacks that a fetch started, and apply turns a
 * tick into an Observable of the promotional playlist request.
 */
package com.pl.barcelona.subscriptions

import com.pl.barcelona.domain.playlist.PlaylistRequestEntity
import io.reactivex.functions.Consumer

class SubscriptionsFetchHandler(private val manager: SubscriptionsManager) : Consumer<Any>, io.reactivex.functions.Function<Any, Any> {

  override fun accept(tick: Any) = manager.callbacks
      .onFetchStarted()

  override fun apply(tick: Any): Any {
    // The fixed tag selects the promotional playlist.
    val promotionalParams = PlaylistRequestEntity(
        tagNames = listOf("barcatv-iap-promotional")
    )
    val playlistUseCase = manager.getPlaylistUseCase
    // Already an Outcome, so the combiner can treat a failed promo as absent.
    return playlistUseCase.playlistRepository.getPlaylist(promotionalParams)
        .toObservable()
  }

}
