/*
 * Provides the public row composables for stories and for clips. Each one passes its data model,
 * delegate, optional search input and a row state to StorytellerEntryPoint, with reloads on
 * visibility and on dismiss turned on. The two differ only in the modifier wrapper applied and the
 * data model type. When the caller passes no state, it defaults to a remembered
 * StorytellerRowState.
 */
package com.torsano.ui.compose.components.lists.row

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

// Row for Stories: the entry point with a row state, at the row height (StorytellerStoriesRowModifier).
@Composable
fun StorytellerStoriesRow(
    modifier: Modifier = Modifier,
    state: StorytellerRowState = rememberStorytellerRowState(),
    dataModel: StorytellerStoriesDataModel,
    delegate: StorytellerListViewDelegate,
    searchInput: SearchInput? = null,
) {
    // Both reload flags are fixed to true here, so callers cannot turn them off through this
    // function.
    StorytellerEntryPoint(
        modifier = StorytellerStoriesRowModifier(modifier),
        listView = state,
        dataModel = dataModel,
        reloadOnVisible = true,
        reloadOnDismiss = true,
        listDelegate = delegate,
        searchInput = searchInput,
    )
}

// Row for Clips, matched with the stories row (StorytellerClipsRowModifier).
@Composable
fun StorytellerClipsRow(
    modifier: Modifier = Modifier,
    state: StorytellerRowState = rememberStorytellerRowState(),
    dataModel: StorytellerClipsDataModel,
    delegate: StorytellerListViewDelegate,
    searchInput: SearchInput? = null,
) {
    // Identical to the stories call except for the modifier wrapper and the clips data model.
    StorytellerEntryPoint(
        modifier = StorytellerClipsRowModifier(modifier),
        listView = state,
        dataModel = dataModel,
        reloadOnVisible = true,
        reloadOnDismiss = true,
        listDelegate = delegate,
        searchInput = searchInput,
    )
}
