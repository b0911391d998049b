/*
 * Every five seconds while the scope is active, calls host.setPlaying(true, true) on the main
 * dispatcher through SetStateCoroutine. The first call comes only after the first delay.
 */
package com.torsano.ui.customviews

import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AutoRefreshLoop(
    val host: StorytellerPlayerImpl
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            delay(5_000L)
            withContext(Dispatchers.Main) { SetStateCoroutine(host)(this) }
        }
    }
}
