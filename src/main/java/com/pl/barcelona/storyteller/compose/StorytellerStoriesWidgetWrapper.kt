/*
 * Public entry point that hands all ten parameters unchanged to StorytellerStoriesWidget,
 * including the caller-owned row state, layout flags, title and delegate.
 */
package com.pl.barcelona.storyteller.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.list.StorytellerListViewDelegate

@Composable
fun StorytellerStoriesWidgetWrapper(
    modifier: Modifier,
    state: StorytellerRowState,
    categories: List<String>,
    roundCells: Boolean,
    displayLimit: Int,
    isFeatured: Boolean,
    displayAsGrid: Boolean,
    widgetTitle: String?,
    displayMoreButton: Boolean,
    delegate: StorytellerListViewDelegate
) {
    // Each value is passed by name, so the reordering of displayMoreButton and displayAsGrid
    // relative to the signature has no effect.
    StorytellerStoriesWidget(
        modifier = modifier,
        state = state,
        categories = categories,
        roundCells = roundCells,
        displayLimit = displayLimit,
        isFeatured = isFeatured,
        displayMoreButton = displayMoreButton,
        displayAsGrid = displayAsGrid,
        widgetTitle = widgetTitle,
        delegate = delegate
    )
}
