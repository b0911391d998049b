/*
 * Zero-argument callback that, when invoked and the current load state asks for foreground
 * reloads, launches a coroutine in the view model's scope that reloads the cards on the next
 * ON_RESUME event.
 */
package com.torsano.ui.compose.components.cards

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

internal class CardCollectionViewModelApplicationLifecycleListener(
    private val viewModel: CardCollectionViewModel
) : () -> Unit {

    override fun invoke() {
        // A null load state or a null flag counts as false, so no coroutine is launched.
        if (viewModel.loadState?.reloadOnForeground == true) {
            viewModel.viewModelScope.launch {
                // Reload once the next matching lifecycle event arrives
                viewModel.lifecycleEvents
                    .filter { it == Lifecycle.Event.ON_RESUME }
                    .firstOrNull()?.let {
                        viewModel.reloadCards()
                    }
            }
        }
    }
}
