package com.torsano.cliprefactoring.presentation.clip.tabs

import app.clip.viewmodel2.ClipViewModel
import app.timing.MultiCollector

// Collects the view model's event flow for as long as the effect runs, but only when enabled.
class CollectWhenEnabled internal constructor(
    private val enabled: Boolean,
    private val viewModel: ClipViewModel
) {
    /**
     * When disabled this returns at once; otherwise it suspends until the event flow ends or the
     * coroutine is cancelled.
     */
    suspend operator fun invoke() { if (!enabled) return
        viewModel.audioFocusController.eventFlow.collect(MultiCollector(viewModel, 14))
    }
}
