/*
 * Animates owner.dragProgressFlow in a straight line from its current value to targetValue over
 * 500 ms of wall-clock time. It writes one value per yield, then writes the exact target at the
 * end.
 */
package com.torsano.ui.customviews

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.yield

class AnimateProgressTask(private val owner: StorytellerPtr, private val targetValue: Float) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = 500L
        val startTime = System.currentTimeMillis()
        val startValue = owner.dragProgressFlow.value
        val delta = targetValue - startValue
        var fraction = 0f
        while (fraction < 1f) {
            val elapsed = (System.currentTimeMillis() - startTime).toFloat()
            // Clamping stops a late frame from overshooting: 750 ms elapsed gives 1, not 1.5,
            // which also ends the loop.
            fraction = (elapsed / duration).coerceIn(0f, 1f)
            owner.dragProgressFlow.value = startValue + delta * fraction
            yield()
        }
        owner.dragProgressFlow.value = targetValue
    }
}
