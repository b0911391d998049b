/*
 * Suspending event handler that reacts only to EmptyEvent by emitting ClipLoadedEvent on the view
 * model's event flow; other events are ignored.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import clipfeature.ClipLoadedEvent
import app.clip.state.ClipViewModel
import uievents.EmptyEvent
import uievents.UiEvent

internal class ClipEventCollector(
    private val viewModel: ClipViewModel
) : suspend (UiEvent) -> Unit {

    override suspend fun invoke(event: UiEvent) {
        when (event) {
            is EmptyEvent -> viewModel.eventFlow.emit(ClipLoadedEvent)
        }
    }
}
