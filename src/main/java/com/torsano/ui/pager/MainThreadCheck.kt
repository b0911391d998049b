/*
 * Initialises the activity's lazy pager adapter, then throws OperationNotOnMainThreadError when
 * called off the main thread.
 */
package com.torsano.ui.pager

import android.os.Looper
import com.torsano.domain.entities.StorytellerError

class MainThreadCheck(private val activity: StoryPagerBaseActivity): () -> String {
    override fun invoke(): String {
        // The adapter is initialised before the check, so even a call that then throws creates it.
        activity.pagerAdapterLazy.value
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            throw StorytellerError.OperationNotOnMainThreadError()
        }
        return ""
    }
}
