/*
 * Suspend callback that emits the ClipTvEvent object onto the view model's event flow.
 */
package com.torsano.ui.tv

import cliptv.ClipTvEvent
import app.clips4.ClipViewModel
import kotlinx.coroutines.CoroutineScope

class ClipTvEventEmitter(private val viewModel: ClipViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.eventChannelFlow.emit(ClipTvEvent)
    }
}
