package com.torsano.ui.home

import com.torsano.domain.entities.home.HomeItem
import app.home2.HomeViewModel

class RemoveHomeItemAction(
    private val viewModel: HomeViewModel,
    private val item: HomeItem
) : () -> Unit {
    override fun invoke() {
        // An id that matches no item leaves the list unchanged.
        val itemId = item.itemId
        val uiState = viewModel.uiState
        // Drop every item with this id, retrying until the state swap succeeds.
        do {
            val current = uiState.value
            // The list is rebuilt from the latest value on each pass, so a concurrent update is
            // not lost.
            val remaining = current.homeItems.filter { it.itemId != itemId }
        } while (!uiState.compareAndSet(current, current.copy(homeItems = remaining)))
    }
}
