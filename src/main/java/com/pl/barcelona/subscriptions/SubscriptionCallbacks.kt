/*
 * Bundles the callbacks that subscription handlers reach through manager.callbacks: errors as a
 * resource id, text or ErrorState, fetch start, purchase success, dismissal, and fetched
 * promotions and products.
 */
package com.pl.barcelona.subscriptions

import promo.data.PromoEntity
import com.pl.barcelona.subscriptions.products.SelectableProducts
import api.response.ErrorState

data class SubscriptionCallbacks(
  val onMessageError: (Int) -> (Unit),
  val onStringMessageError: (String) -> (Unit),
  val onThrowableError: (ErrorState?) -> Unit,
  val onFetchStarted: () -> Unit,
  val onSuccess: (price: String, placementId: String, transactionId: String, currencyCode: String) -> (Unit),
  val onUserDismissed: () -> Unit,
  val promotionsFetched: (promotions: List<PromoEntity>) -> (Unit),
  val selectableProductsFetched: (products: List<SelectableProducts>) -> Unit
)
