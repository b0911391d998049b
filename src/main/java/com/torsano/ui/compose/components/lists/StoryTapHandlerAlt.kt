/*
 * Handles a tap by id: when enabled, asks the view model to open that clip with the captured
 * context, theme, story id and the data model's uiStyle.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.search.SearchInput

internal class StoryTapHandlerAlt(
    private val enabled: Boolean,
    private val viewModel: StorytellerEntryPointViewModel,
    private val context: Context,
    private val theme: UiTheme,
    private val dataModel: StorytellerDataModel,
    private val storyId: String,
    private val searchInput: SearchInput?
) : (String)-> Unit {

    override fun invoke(id: String) {
        // The final flag passed to openClip is searchInput != null, so it is true only when a
        // search input exists.
        if (enabled) {
            viewModel.openClip(
                context,
                id,
                theme,
                dataModel.uiStyle,
                storyId,
                searchInput != null
            )
        }
    }
}
