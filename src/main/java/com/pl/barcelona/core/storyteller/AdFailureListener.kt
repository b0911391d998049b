/*
 * Forwards each Google ad load failure to a string callback, passing the numeric error code as
 * text.
 */
package com.pl.barcelona.core.storyteller

import com.google.android.gms.ads.AdListener

internal class AdFailureListener(private val callback: (String) -> Unit) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: Int) {
        super.onAdFailedToLoad(loadAdError)
        callback(loadAdError.toString())
    }
}
