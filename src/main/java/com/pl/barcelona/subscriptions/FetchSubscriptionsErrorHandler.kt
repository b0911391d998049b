/*
 * Forwards each fetch error state to the manager's throwable-error callback.
 */
package com.pl.barcelona.subscriptions

import api.response.ErrorState

class FetchSubscriptionsErrorHandler(private val manager: SubscriptionsManager) : (ErrorState) -> Unit {
  override fun invoke(error: ErrorState) = manager.callbacks.onThrowableError(error)
}
