/*
 * Delivers a combined promo-and-products result to the manager: promo items go to the promotions
 * callback and products to dispatchProducts.
 */
package com.pl.barcelona.subscriptions

import com.pl.barcelona.domain.playlist.PlaylistEntity
import promo.data.PromoEntity
import com.pl.barcelona.subscriptions.products.SelectableProducts

class FetchSubscriptionsResultHandler(private val manager: SubscriptionsManager) : (Pair<PlaylistEntity?, List<SelectableProducts>>) -> Unit {

    override fun invoke(pair: Pair<PlaylistEntity?, List<SelectableProducts>>) {
        val promotions = pair.first
        // The promotions callback is skipped when the playlist is null or holds no PromoEntity
        // items, so it never receives an empty list.
        if (promotions != null && promotions.items.filterIsInstance<PromoEntity>().isNotEmpty()) {
            manager.callbacks.promotionsFetched(promotions.items.filterIsInstance<PromoEntity>())
        }
        val products = pair.second
        // Each product keeps its selected flag.
        manager.dispatchProducts(products = products)
    }
}
