/*
 * Rebuilds a StorytellerRowState from the list written by StorytellerRowStateSave, restoring the
 * selection and the scroll position.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.lazy.LazyListState

internal object StorytellerRowStateRestore : (List<Int>) -> StorytellerRowState {

    override fun invoke(savedState: List<Int>): StorytellerRowState {
        // The list must hold at least three ints in save order; for example, [2, 5, 40] selects
        // item 2 and scrolls to item 5 with a 40 px offset.
        val selectedIndex = savedState[0]
        val firstVisibleIndex = savedState[1]
        val firstVisibleOffset = savedState[2]

        val listState = LazyListState(
            firstVisibleItemIndex = firstVisibleIndex,
            firstVisibleItemScrollOffset = firstVisibleOffset
        )

        return StorytellerRowState(
            listState = listState
        ).apply {
            // Set the selected item index from the saved state
            this.selectedIndex.intValue = selectedIndex
        }
    }
}
