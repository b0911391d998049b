/*
 * Starts the products fetch for a given promotional result and merges it with the selected-product
 * stream through FetchSubscriptionsCombiner.
 */
package com.pl.barcelona.subscriptions

import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import api.response.Outcome

class FetchSubscriptionsPromoMapper(private val manager: SubscriptionsManager) : (Outcome<*>) -> Any {

  override fun invoke(promotionalResult: Outcome<*>): Any {

    val productsResult = manager.subscriptionsUseCase
        .getSubscriptionsProducts()
        .toObservable()

    val selectedProductId = manager.selectedProductIdSubject
    val combiner = FetchSubscriptionsCombiner(promotionalResult)

    // combineLatest waits until both streams have emitted, then reruns the combiner for each new
    // selected id.
    return Observable.combineLatest(
        productsResult,
        selectedProductId,
        BiFunction(combiner::invoke))

  }
}
