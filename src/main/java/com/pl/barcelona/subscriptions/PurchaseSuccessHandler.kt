/*
 * Runs after a completed purchase: refreshes entitlements for the current user session and reports
 * the sale to the success callback.
 */
package com.pl.barcelona.subscriptions

import com.android.billingclient.api.Purchase

class PurchaseSuccessHandler(
  private val manager: SubscriptionsManager,
  private val price: Double,
  private val purchase: Purchase,
  private val currencyCode: String
) : () -> Unit {
  override fun invoke() {
    val session = manager.nativeSsoUseCase.repository.getUserSession()
    // The refresh is fire-and-forget, with its result and errors ignored, and onSuccess does not
    // wait for it.
    manager.subscriptionsUseCase
      .refreshEntitlements(session)
      .subscribe({}, {})
    manager.callbacks.onSuccess(
        price.toString(),
        "",
        purchase.orderId.toString(),
        currencyCode
    )
  }
}
