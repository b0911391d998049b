package com.torsano.ui.compose.components.lists.animation

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableIntStateOf
import app.compose.state.IntStateAdapter

/**
 * Replaces the index state of the list's internal scroll position with an [IntStateAdapter]
 * whose callback clears the scroll position's last known first item key.
 */
internal class LazyListScrollPositionPatcher(listState: LazyListState) {
    /**
     * Throws NoSuchFieldException during construction if the field is missing.
     */
    private val scrollPositionField = LazyListState::class.java.getDeclaredField("scrollPosition")
        .apply { isAccessible = true }

    private val scrollPositionState = scrollPositionField.get(listState)

    init {
        // Kotlin names the backing field of a delegated `index` property this way.
        val indexStateField = scrollPositionField.type.getDeclaredField("index${'$'}delegate")
            .apply { isAccessible = true }
        // Starts at the current first visible index, so the swap doesn't move the list.
        val indexStateAdapter = IntStateAdapter(mutableIntStateOf(listState.firstVisibleItemIndex)) {
            scrollPositionField.type.getDeclaredField("lastKnownFirstItemKey").apply { isAccessible = true }
                .set(scrollPositionState, null)
        }
        indexStateField.set(scrollPositionState, indexStateAdapter)
    }
}
