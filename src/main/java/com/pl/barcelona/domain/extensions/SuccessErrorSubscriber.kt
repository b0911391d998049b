/*
 * The Flowable counterpart of SuccessErrorObserver. It unwraps each Outcome, sending Success
 * values to onSuccess and Failure errors to onError.
 */
package com.pl.barcelona.domain.extensions

import api.response.ErrorState
import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import api.response.Success
import io.reactivex.subscribers.ResourceSubscriber

class SuccessErrorSubscriber<T>(
    private val onSuccess: ((T) -> Unit),
    private val onError: ((ErrorState) -> Unit)
) : ResourceSubscriber<Outcome<T>>() {
    override fun onNext(result: Outcome<T>) {
        when (result) {
            is Success -> onSuccess.invoke(result.value)
            is Failure -> onError.invoke(result.error)
        }
    }

    /**
     * A terminal stream error is wrapped in ExceptionError and goes to the same onError callback,
     * so callers handle both kinds in one place.
     */
    override fun onError(error: Throwable) {
        onError.invoke(ExceptionError(error))
    }

    override fun onComplete() {
    }
}
