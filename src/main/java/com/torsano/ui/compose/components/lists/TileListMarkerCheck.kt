/*
 * Predicate that asks the view model whether the captured tile id supports a list marker,
 * evaluated again on every call.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class TileListMarkerCheck(
    private val viewModel: StorytellerEntryPointViewModel,
    private val tileId: String
) : () -> Boolean {

    override fun invoke(): Boolean {
        return viewModel.supportsListMarker(
            tileId
        )
    }
}
