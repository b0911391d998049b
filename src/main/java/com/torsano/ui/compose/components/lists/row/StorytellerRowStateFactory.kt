/*
 * Creates a fresh StorytellerRowState around the LazyListState given at construction, so each call
 * shares that one scroll state.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.foundation.lazy.LazyListState

internal class StorytellerRowStateFactory(
    private val listState: LazyListState
) : () -> StorytellerRowState {

    override fun invoke(): StorytellerRowState {
        return StorytellerRowState(
            listState = listState
        )
    }
}
