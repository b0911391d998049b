/*
 * Provides composables that show clips or stories in a grid by handing the caller's grid state,
 * data model and delegate to StorytellerEntryPoint, with the width filled. The clips and stories
 * grids make the same call: both reload flags are on and showHeader is passed as selectable. The
 * search variant turns both reload flags off and passes its own spacing and list state instead. No
 * state is kept here; each call depends only on its arguments.
 */
package com.torsano.ui.compose.components.lists.grid

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.ui.compose.components.lists.StorytellerEntryPoint
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

// Clips Grid
@Composable
fun StorytellerClipsGrid(
    modifier: Modifier = Modifier,
    gridState: StorytellerGridState = rememberStorytellerGridState(),
    dataModel: StorytellerClipsDataModel,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate,
    searchState: SearchInput? = null,
    showEmptyState: Boolean = true,
    showLoading: Boolean = true,
) {
    // The caller's modifier chain is kept, and fillMaxWidth(1.0f) is appended after it, so the
    // entry point takes the full available width.
    StorytellerEntryPoint(
        modifier = modifier.fillMaxWidth(1.0f),
        listView = gridState,
        dataModel = dataModel,
        reloadOnVisible = true,
        reloadOnDismiss = true,
        listDelegate = delegate,
        // showHeader is the Boolean the list views and home's widgets pass as isScrollable: a
        // scrollable grid (the entry point's selectable, isScrollableGrid in its key).
        selectable = showHeader,
        searchInput = searchState,
    )
}

/**
 * Unlike the other two grids, this one passes no selectable value, so the entry point's default
 * for it applies. Both reload flags are false here.
 */
@Composable
fun StorytellerClipsGridForSearch(
    modifier: Modifier = Modifier,
    gridState: StorytellerGridState = rememberStorytellerGridState(),
    dataModel: StorytellerClipsDataModel,
    delegate: StorytellerListViewDelegate,
    showEmptyState: Boolean = true,
    searchState: SearchInput?,
    searchLazyListState: LazyListState,
    verticalSpacing: Float,
    showLoading: Boolean = true
) {
    // verticalSpacing is passed on as listHeight, and the caller-owned searchLazyListState becomes
    // listState, so the scroll position is held by the caller rather than created in this call.
    StorytellerEntryPoint(
        modifier = modifier.fillMaxWidth(1.0f),
        listView = gridState,
        dataModel = dataModel,
        reloadOnVisible = false,
        reloadOnDismiss = false,
        listDelegate = delegate,
        searchInput = searchState,
        listHeight = verticalSpacing,
        listState = searchLazyListState
    )
}

// Grid for Stories
@Composable
fun StorytellerStoriesGrid(
    modifier: Modifier = Modifier,
    gridState: StorytellerGridState = rememberStorytellerGridState(),
    dataModel: StorytellerStoriesDataModel,
    showHeader: Boolean,
    delegate: StorytellerListViewDelegate,
    showEmptyState: Boolean = true,
    searchState: SearchInput? = null,
) {
    // The loading indicator is always shown; a search input (the search screen's results) is
    // passed on as the entry point's searchInput.
    StorytellerEntryPoint(
        modifier = modifier.fillMaxWidth(1.0f),
        listView = gridState,
        dataModel = dataModel,
        reloadOnVisible = true,
        reloadOnDismiss = true,
        listDelegate = delegate,
        selectable = showHeader,
        searchInput = searchState,
    )
}
