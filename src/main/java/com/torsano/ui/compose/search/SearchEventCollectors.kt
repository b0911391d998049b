/*
 * Starts three coroutines in the given scope, each collecting one view-model event flow (submit,
 * story-opening and clear events) with its own collector. start launches them and returns without
 * waiting, and each call launches a new set.
 */
package com.torsano.ui.compose.search

import android.view.View
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import ui.compose.collector.ComposeFlowCollector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.search.SearchViewModel
import app.timing.MultiCollector

internal class SearchEventCollectors(
    private val coroutineScope: CoroutineScope,
    private val viewModel: SearchViewModel,
    private val focusManager: FocusManager,
    private val view: View,
    private val focusRequester: FocusRequester,
    private val isFocusedState: MutableState<Boolean>
) {
    fun start() {
        // Each flow gets its own launch, so a collector that suspends indefinitely does not hold
        // up the other two.
        coroutineScope.launch { viewModel.submitEvents.collect(ComposeFlowCollector(1, focusManager, view)) }
        coroutineScope.launch { viewModel.openStoryEvents.collect(MultiCollector(viewModel, 1)) }
        coroutineScope.launch { viewModel.clearEvents.collect(ComposeFlowCollector(focusRequester, isFocusedState)) }
    }
}
