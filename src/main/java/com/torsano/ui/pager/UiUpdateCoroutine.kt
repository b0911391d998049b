/*
 * Posts a UI update with the list to the fragment's view after a 50 ms delay, skipped when either
 * flag is set.
 */
package com.torsano.ui.pager

import android.view.View
import kotlinx.coroutines.delay
import runnable.DispatchRunnable
import app.pager.StoryFragment

internal class UiUpdateCoroutine(
    private val owner: StoryFragment
) : suspend (Boolean, Boolean, List<*>) -> Any {
    override suspend fun invoke(t1: Boolean, t2: Boolean, list: List<*>): Any {
        if (t1 || t2) {
            return Unit
        }
        val result = runCatching {
            delay(50L)
            val view: View? = owner.view
            // If the fragment has no view after the delay, nothing is posted.
            view?.post(DispatchRunnable(25, owner, list))
        }
        // Failures are logged rather than rethrown, and Unit is returned either way.
        val error: Throwable? = result.exceptionOrNull()
        if (error != null) {
            owner.logger().error("Error while updating UI in StoryFragment", "Storyteller", error)
        }
        return Unit
    }
}
