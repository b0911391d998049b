package com.pl.barcelona.core

import android.util.Log

/** A failed consent request is logged; the SDK keeps the consent it had. */
object ConsentRequestErrorHandler : (Any?) -> Unit {

    override fun invoke(error: Any?) {
        Log.w("CoreApplication", "Consent request failed", error as? Throwable)
    }
}
