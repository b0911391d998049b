/*
 * Builds a ClipsViewModelFactory from the captured search input, data model and list delegate,
 * taking the app component from AppContainer.
 */
package com.torsano.ui.compose.components.lists

import app.factories.AppComponent
import app.factories.ClipsViewModelFactory
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerDataModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput
import di.AppContainer

/**
 *  Clips view model component
 */
private class ClipsComponentFactory(
    private val searchInput: SearchInput?,
    private val dataModel: StorytellerDataModel,
    private val listDelegate: StorytellerListViewDelegate
) : (AppComponent)-> ClipsViewModelFactory {

    override fun invoke(container: AppComponent): ClipsViewModelFactory {
        // The component passed on comes from AppContainer.appComponent() and its self property,
        // not from the invoke argument.
        AppContainer.appComponent().let {
            // dataModel must be a StorytellerClipsDataModel, or this cast throws
            // ClassCastException.
            return ClipsViewModelFactory(
                appComponent = it.self,
                search = searchInput,
                dataModel = (dataModel as StorytellerClipsDataModel),
                listDelegate = listDelegate,
            )
        }
    }
}
