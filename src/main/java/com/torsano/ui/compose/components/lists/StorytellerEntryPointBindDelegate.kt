/*
 * Sets up a row or grid tile source for reloads. Each one gets a callback that reloads the view
 * model only while the data model is valid, and each takes the theme's animateScroll setting.
 */
package com.torsano.ui.compose.components.lists

import app.tiles.TileSource
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

private suspend fun bindTileDelegate(
    tileSource: TileSource,
    theme: UiTheme.Theme,
    scrollToTop: Boolean,
    dataModel: StorytellerDataModel,
    viewModel: StorytellerEntryPointViewModel,
) {
    // TileSource types other than row and grid state pass through unchanged.
    when (tileSource) {
        is StorytellerRowState -> {
            val animateScroll = theme.lists.animateScroll
            // A new reload action is built on each bind and replaces any earlier one.
            tileSource.onReloaded = StorytellerEntryPointRowReloadAction(dataModel, viewModel)
            tileSource.animateScroll = animateScroll
        }
        is StorytellerGridState -> {
            val animateScroll = theme.lists.animateScroll
            tileSource.reloadCallback = StorytellerEntryPointGridReloadAction(dataModel, viewModel)
            // Only the grid branch uses scrollToTop.
            tileSource.scrollToTop = scrollToTop
            tileSource.animateOnReload = animateScroll
        }
    }
}
