/*
 * A DisposableObserver that unwraps each Outcome emission, sending Success values to onSuccess and
 * Failure errors to onError.
 */
package com.pl.barcelona.domain.extensions

import api.response.ErrorState
import api.response.ExceptionError
import api.response.Failure
import api.response.Outcome
import api.response.Success
import io.reactivex.observers.DisposableObserver

class SuccessErrorObserver<T>(
    private val onSuccess: ((T) -> Unit),
    private val onError: ((ErrorState) -> Unit)
) : DisposableObserver<Outcome<T>>() {
    override fun onNext(result: Outcome<T>) {
        when (result) {
            is Success -> onSuccess.invoke(result.value)
            is Failure -> onError.invoke(result.error)
        }
    }

    /**
     * A terminal stream error is wrapped in ExceptionError and reaches the same callback as a
     * Failure; completion does nothing.
     */
    override fun onError(e: Throwable) {
        onError.invoke(ExceptionError(e))
    }

    override fun onComplete() {}
}
