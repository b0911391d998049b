/*
 * Replaces the tile items: the list's item collection is always cleared, and new items go into it
 * when a list is attached, otherwise into the observable items state.
 */
package com.torsano.ui.compose.viewmodel

import app.tile.TileModel

internal fun StorytellerEntryPointViewModel.applyListeningItems(
    items: List<TileModel>,
) {
    this.items.clear()
    if (isListAttached) {
        this.items.addAll(items)
    } else {
        itemsState.value = items
    }
}
