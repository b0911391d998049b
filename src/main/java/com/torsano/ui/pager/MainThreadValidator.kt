/*
 * Initialises the activity's lazy pager adapter, then rejects calls made off the main thread with
 * OperationNotOnMainThreadError.
 */
package com.torsano.ui.pager

import android.os.Looper
import com.torsano.domain.entities.StorytellerError

class MainThreadValidator(private val activity: StoryPagerBaseActivity): () -> String {
    override fun invoke(): String {
        // Reading value runs the lazy initialiser even when the thread check afterwards throws.
        activity.pagerAdapterLazy.value
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw StorytellerError.OperationNotOnMainThreadError()
        }
        return ""
    }
}
