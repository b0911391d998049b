/*
 * Suspends for five seconds, then sets the owner's isReady value to true; if the coroutine is
 * cancelled during the delay, isReady is left unchanged.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedFlagSetter(private val owner: StoryPageViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Wait 5 seconds before setting the flag
        delay(5000L)

        owner.isReady.value = true
    }
}
