/*
 * Collects the view model's events flow into a MultiCollector bound to the session state, and
 * suspends for as long as collection runs.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import androidx.compose.runtime.MutableState
import app.timing.MultiCollector
import app.clip.state.ClipViewModel

private class FlowCollectorJob(
    private val viewModel: ClipViewModel,
    private val sessionState: MutableState<Boolean>,
) {
    suspend operator fun invoke() {
        viewModel.eventsFlow.collect(MultiCollector(sessionState, 12))
    }
}
