/*
 * Predicate that passes the captured tile string as the listMarker argument of the view model's
 * supportsListMarker and returns the result on each call.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class TileListMarkerCheckAlt(
    private val viewModel: StorytellerEntryPointViewModel,
    private val tile: String
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.supportsListMarker(
            listMarker = tile
        )
    }
}
