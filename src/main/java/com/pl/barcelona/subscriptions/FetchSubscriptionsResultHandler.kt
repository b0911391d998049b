package com.pl.barcelona.subscriptions

import com.pl.barcelona.domain.playlist.PlaylistEntity
import com.pl.barcelona.domain.promo.PromoEntity
import com.pl.barcelona.subscriptions.products.SelectableProduct
import app.items.ProductItem

class FetchSubscriptionsResultHandler(private val manager: SubscriptionsManager) : (Pair<PlaylistEntity?, List<SelectableProduct>>) -> Unit {

    override fun invoke(pair: Pair<PlaylistEntity?, List<SelectableProduct>>) {
        val promotions = pair.first
        // Promotions are forwarded only when the playlist holds at least one PromoEntity;
        // otherwise the callback is skipped.
        if (promotions != null && promotions.items.filterIsInstance<PromoEntity>().isNotEmpty()) {
            manager.callbacks.promotionsFetched(promotions.items as List<PromoEntity>)
        }
        val products = pair.second
        // The UI items and backendProducts share the same order, and each item keeps its selected
        // flag.
        val productItems = products.map { ProductItem(it.product, it.isSelected) }
        val productEntities =  products.map { it.product }
        manager.dispatchProducts(
            products = productItems,
            backendProducts = productEntities
        )
    }
}
