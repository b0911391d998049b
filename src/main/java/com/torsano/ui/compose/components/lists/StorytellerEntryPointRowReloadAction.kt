/*
 * Row reload callback: when the data model is valid it calls the view model's reloadWithSource;
 * when invalid it does nothing.
 */
package com.torsano.ui.compose.components.lists

import com.torsano.data.StorytellerDataModel
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel

internal class StorytellerEntryPointRowReloadAction(
    private val dataModel: StorytellerDataModel,
    private val viewModel: StorytellerEntryPointViewModel
) : () -> Unit {

    override fun invoke() {
        // reload if valid state
        if (dataModel.isValid()) {
            viewModel.reloadWithSource()
        }
    }
}
