/*
 * Reports a failed purchase to the manager's message-error callback using a fixed string resource.
 */
package com.pl.barcelona.subscriptions

import com.pl.barcelona.R

class PurchaseFailureHandler(private val manager: SubscriptionsManager) : () -> Unit {
  override fun invoke() = manager.callbacks.onMessageError(R.string.android_sub_error)
}
