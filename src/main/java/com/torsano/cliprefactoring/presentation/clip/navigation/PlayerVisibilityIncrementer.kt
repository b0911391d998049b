/*
 * Increments the shared counter and reports the player visible unless the new count is exactly
 * zero, which only happens when the count was -1.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller
import app.util.AtomicCounter

class PlayerVisibilityIncrementer(
    private val counter: AtomicCounter,
) : () -> Unit {
    override fun invoke() {
        if (counter.counter.incrementAndGet() == 0) {
            Storyteller.setPlayerVisible(false)
        } else {
            Storyteller.setPlayerVisible(true)
        }
    }
}
