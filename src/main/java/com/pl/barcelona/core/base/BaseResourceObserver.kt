package com.pl.barcelona.core.base

import io.reactivex.observers.ResourceObserver
import timber.log.Timber

/**
 * Without an onComplete override here, each subclass must implement it.
 */
abstract class BaseResourceObserver : ResourceObserver<Any>() {

    override fun onError(throwable: Throwable) {
        // The error is logged, not rethrown
        Timber.e(throwable)
    }
}
