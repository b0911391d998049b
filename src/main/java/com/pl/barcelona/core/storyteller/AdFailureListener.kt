package com.pl.barcelona.core.storyteller

import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError

/**
 * Reports only load failures. Successful loads arrive through the custom format callback.
 */
internal class AdFailureListener(private val callback: (String) -> Unit) : AdListener() {
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        super.onAdFailedToLoad(loadAdError)
        callback(loadAdError.toString())
    }
}
