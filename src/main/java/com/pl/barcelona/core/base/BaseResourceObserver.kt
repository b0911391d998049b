package com.pl.barcelona.core.base

import io.reactivex.observers.ResourceObserver
import facebook.FacebookSdkHelper

/**
 * Without an onComplete override here, each subclass must implement it.
 */
abstract class BaseResourceObserver : ResourceObserver<Any>() {

    override fun onError(throwable: Throwable) {
        // Only reports that an error occurred; the throwable is not passed on
        FacebookSdkHelper.log()
    }
}
