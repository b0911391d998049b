/*
 * Handles the products list. A retry sends the SECONDARY action into the fragment's event relay. A
 * tap on a product item logs a "product selection" event and sends the product's id into the view
 * model's selection subject.
 */
package com.pl.barcelona.subscriptions.products

import analytics.Analytics2
import android.view.View
import app.items.ProductItem
import com.pl.barcelona.core.common.DefaultAction
import com.xwray.groupie.Item
import com.xwray.groupie.OnItemClickListener
import webview.animation.RetryListener

class ProductsItemListener(
        private val productsFragment: ProductsFragment
) : RetryListener, OnItemClickListener {

    override fun onRetry() =
            productsFragment.eventRelay.accept(DefaultAction.SECONDARY)

    override fun onItemClick(item: Item<*>, view: View) {
        // Taps on any other item type are ignored.
        if (item is ProductItem) {
            val product = item.product
            Analytics2.trackEvent(productsFragment.subscriptionsAnalytics.coreAnalytics.analytics, "btvplus subscription", "product selection", product.name)
            val viewModel = productsFragment.viewModel as ProductsViewModel
            // This is the view model's own subject, a different object from the manager's subject
            // that getSelectedProductId reads.
            viewModel.selectedProductIdSubject.onNext(product.id)
        }
    }
}
