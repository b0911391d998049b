/*
 * Logs a warning with the error text when a stories ad fails to load.
 */
package com.pl.barcelona.core.storyteller

import android.util.Log

internal object StoryAdErrorCallback : (String) -> Unit {
    override fun invoke(errorMessage: String) {
        Log.w("StorytellerAds", "Error when fetching GAM Ad: $errorMessage")
    }
}
