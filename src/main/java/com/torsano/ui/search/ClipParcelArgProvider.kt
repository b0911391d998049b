/*
 * Reads the ClipSearchArgs extra from the activity's current intent on each call, returning null
 * when the extra is absent.
 */
package com.torsano.ui.search

import androidx.core.content.IntentCompat

internal class ClipParcelArgProvider(private val activity: SearchActivity) : () -> ClipSearchArgs? {

    override fun invoke(): ClipSearchArgs? {
        val intent = activity.intent
        return IntentCompat.getParcelableExtra(intent, "ARG_CLIP_PARCEL", ClipSearchArgs::class.java)
    }
}
