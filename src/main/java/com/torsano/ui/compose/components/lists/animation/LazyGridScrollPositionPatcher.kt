package com.torsano.ui.compose.components.lists.animation

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.mutableIntStateOf
import app.compose.state.IntStateAdapter

/**
 * Replaces the index state of the grid's internal scroll position with an [IntStateAdapter]
 * whose callback clears the scroll position's last known first item key.
 */
internal class LazyGridScrollPositionPatcher(gridState: LazyGridState) {
    /**
     * Construction throws NoSuchFieldException if this field name is absent.
     */
    private val scrollPositionField = LazyGridState::class.java.getDeclaredField("scrollPosition")
        .apply { isAccessible = true }

    private val scrollPositionState = scrollPositionField.get(gridState)

    init {
        // Backing field Kotlin generates for a property declared as `index by ...`.
        val indexStateField = scrollPositionField.type.getDeclaredField("index${'$'}delegate")
            .apply { isAccessible = true }
        // Seeded with the current first visible index so swapping the state leaves the position
        // unchanged.
        val indexStateAdapter = IntStateAdapter(mutableIntStateOf(gridState.firstVisibleItemIndex)) {
            scrollPositionField.type.getDeclaredField("lastKnownFirstItemKey").apply { isAccessible = true }
                .set(scrollPositionState, null)
        }
        indexStateField.set(scrollPositionState, indexStateAdapter)
    }
}
