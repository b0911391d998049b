/*
 * Base observer of Any values, so subclasses only have to implement onNext. Completion is ignored.
 */
package com.pl.barcelona.core.base

import io.reactivex.observers.DisposableObserver
import timber.log.Timber

abstract class BaseDisposableObserver : DisposableObserver<Any>() {

    override fun onError(throwable: Throwable) {
        // The error is logged, not rethrown
        Timber.e(throwable)
    }

    override fun onComplete() {}
}
