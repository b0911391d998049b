/*
 * Creates a new StorytellerStoriesEntryPointViewModel from the captured list delegate, data model
 * and search input on each call.
 */
package com.torsano.ui.compose.components.lists

import androidx.lifecycle.viewmodel.CreationExtras
import com.torsano.data.StorytellerDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.viewmodel.StorytellerStoriesEntryPointViewModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import di.DependencyGraph

/**
 *  Stories view model
 */
private class StoriesViewModelFactory(
    private val dataModel: StorytellerDataModel,
    private val searchInput: SearchInput?,
    private val listDelegate: StorytellerListViewDelegate
) : (CreationExtras)-> StorytellerStoriesEntryPointViewModel {

    override fun invoke(extras: CreationExtras): StorytellerStoriesEntryPointViewModel {
        DependencyGraph.getInstance()
        // dataModel must be a StorytellerStoriesDataModel; any other StorytellerDataModel subtype
        // makes this cast throw ClassCastException.
        return StorytellerStoriesEntryPointViewModel(
            delegate = listDelegate,
            dataModel = (dataModel as StorytellerStoriesDataModel),
            searchInput = searchInput
        )
    }
}
