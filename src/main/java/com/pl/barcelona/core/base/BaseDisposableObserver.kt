package com.pl.barcelona.core.base

import io.reactivex.observers.DisposableObserver
import facebook.FacebookSdkHelper

abstract class BaseDisposableObserver : DisposableObserver<Any>() {

    override fun onError(throwable: Throwable) {
        // Only reports that an error occurred; the throwable is not passed on
        FacebookSdkHelper.log()
    }

    /**
     * Completion is ignored.
     */
    override fun onComplete() {}
}
