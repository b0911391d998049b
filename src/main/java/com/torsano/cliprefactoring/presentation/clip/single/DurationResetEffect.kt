/*
 * Disposable-effect body that clears the view model's viewing-time tracker by zeroing its start
 * time and total duration and stopping tracking. It then returns a DisposableAction bound to the
 * view model as the effect's cleanup.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import app.clip.state.ClipViewModel
import app.player.DisposableAction

class DurationResetEffect(
    val viewModel: ClipViewModel
) : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(disposableEffectScope: DisposableEffectScope): DisposableEffectResult {
        val tracker = viewModel.eventTracker
        tracker.startTime = 0L
        tracker.totalDuration = 0L
        tracker.isTracking = false
        return DisposableAction(viewModel, 17)
    }
}
