/*
 * One click listener class for three buttons, chosen by type. Type 0 logs "close tab" with the
 * screen name and finishes the activity. Type 1 starts the billing flow for the selected product.
 * Any other value logs "keep watching" and also finishes the activity.
 */
package com.pl.barcelona.subscriptions.products

import analytics.Analytics2
import android.view.View

class ProductsClickListener(
        private val productsFragment: ProductsFragment,
        private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                Analytics2.trackEvent(productsFragment.subscriptionsAnalytics.coreAnalytics.analytics, "btvplus subscription", "close tab", productsFragment.screenName)
                productsFragment.requireActivity().finish()
            }

            1 -> {
                // The fragment's view model must be a ProductsViewModel, or the cast fails.
                val viewModel = productsFragment.viewModel as ProductsViewModel
                viewModel.subscriptionsManager.launchBillingFlow(productsFragment.requireActivity())
            }
            else -> {
                Analytics2.trackEvent(productsFragment.subscriptionsAnalytics.coreAnalytics.analytics, "btvplus subscription", "click button", "keep watching free btvplus videos")
                productsFragment.requireActivity().finish()
            }
        }
    }
}
