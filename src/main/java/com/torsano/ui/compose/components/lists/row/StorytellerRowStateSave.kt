package com.torsano.ui.compose.components.lists.row

import androidx.compose.runtime.saveable.SaverScope

internal object StorytellerRowStateSave : (SaverScope, StorytellerRowState) -> Any? {

    override fun invoke(scope: SaverScope, state: StorytellerRowState): Any? {
        // Entry order is a contract with StorytellerRowStateRestore, which reads index 0 as
        // selection, 1 as first visible item, 2 as its offset.
        return listOf(
            // Save the current selected index
            state.selectedIndex.intValue,
            // Save first visible index and offset so scroll position can be recreated
            state.listState.firstVisibleItemIndex,
            state.listState.firstVisibleItemScrollOffset
        )
    }
}
