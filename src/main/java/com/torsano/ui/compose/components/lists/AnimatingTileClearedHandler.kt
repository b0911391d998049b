/*
 * Callback taking a tile id: it clears the view model's selection, then logs that id at info level
 * with the tag "Storyteller" through the DependencyGraph logging service.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import di.DependencyGraph

internal class AnimatingTileClearedHandler(
    private val viewModel: StorytellerEntryPointViewModel,
) : (String)-> Unit {

    override fun invoke(tileId: String) {
        // remove selection
        viewModel.clearSelection()

        // log message
        val settings = DependencyGraph.getInstance().loggingService.get()
        settings.info("animating tile cleared : $tileId", "Storyteller")
    }
}
