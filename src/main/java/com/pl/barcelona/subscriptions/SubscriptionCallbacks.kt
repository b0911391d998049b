package com.pl.barcelona.subscriptions

import com.pl.barcelona.domain.promo.PromoEntity
import com.pl.barcelona.subscriptions.products.SelectableProduct
import api.response.ErrorState

/**
 * All hooks are required. Only onThrowableError accepts a null argument.
 */
data class SubscriptionCallbacks(
  val onMessageError: (Int) -> (Unit),
  val onStringMessageError: (String) -> (Unit),
  val onThrowableError: (ErrorState?) -> Unit,
  val onFetchStarted: () -> Unit,
  val onSuccess: (price: String, placementId: String, transactionId: String, currencyCode: String) -> (Unit),
  val onUserDismissed: () -> Unit,
  val promotionsFetched: (promotions: List<PromoEntity>) -> (Unit),
  val selectableProductsFetched: (products: List<SelectableProduct>) -> Unit
)
