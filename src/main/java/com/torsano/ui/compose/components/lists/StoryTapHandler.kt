/*
 * Tap callback that opens a clip for the tapped tile id through the view model, passing the
 * captured context, theme, story id and the data model's uiStyle.
 */
package com.torsano.ui.compose.components.lists

import android.content.Context
import com.torsano.data.StorytellerDataModel
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.viewmodel.StorytellerEntryPointViewModel
import com.torsano.ui.search.SearchInput

internal class StoryTapHandler(
    private val enabled: Boolean,
    private val viewModel: StorytellerEntryPointViewModel,
    private val context: Context,
    private val theme: UiTheme,
    private val dataModel: StorytellerDataModel,
    private val storyId: String,
    private val searchInput: SearchInput?
) : (String)-> Unit {

    override fun invoke(tileId: String) {
        // A disabled handler ignores taps. The last argument is true exactly when a search input
        // was supplied.
        if (enabled) {
            viewModel.openClip(
                context,
                tileId,
                theme,
                dataModel.uiStyle,
                storyId,
                searchInput != null
            )
        }
    }
}
