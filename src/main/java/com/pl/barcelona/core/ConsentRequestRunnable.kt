/*
 * After a 10-second timer on the computation scheduler, runs ConsentRequestFunction with the app.
 * An error goes to ConsentRequestErrorHandler instead. Both are reached through
 * AdobeConsentCallback's Consumer side. `type` must be a CoreApplication.
 */
package com.pl.barcelona.core

import android.annotation.SuppressLint
import io.reactivex.Observable
import io.reactivex.functions.Action
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ConsentRequestRunnable<T>(
    private val type: T
) : Action {

    /**
     * The Disposable from subscribe is not kept, so the timer cannot be cancelled from here.
     */
    @SuppressLint("CheckResult")
    override fun run() {
        val app = type as CoreApplication
        Observable.timer(
            10L,
            TimeUnit.SECONDS,
            Schedulers.computation()
        ).subscribe(
            AdobeConsentCallback(
                ConsentRequestFunction(app)
            ),
            AdobeConsentCallback(
                ConsentRequestErrorHandler
            )
        )
    }
}
