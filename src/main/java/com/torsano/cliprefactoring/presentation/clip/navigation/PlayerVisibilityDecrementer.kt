/*
 * Decrements the view model's player visibility counter and reports the player hidden when the new
 * count is zero or below, and visible otherwise. Example: 2 becomes 1, so the player is visible; 1
 * becomes 0, so it is hidden.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import com.torsano.Storyteller
import app.clip.viewmodel.ClipViewModel

internal class PlayerVisibilityDecrementer(
    private val clipViewModel: ClipViewModel,
) : () -> Unit {
    override fun invoke() {
        if (maxOf(clipViewModel.run { playerVisibilityTracker }.counter.decrementAndGet(), 0) == 0) {
            Storyteller.setPlayerVisible(false)
        } else {
            Storyteller.setPlayerVisible(true)
        }
    }
}
