/*
 * Composable lambda that captures every StorytellerEntryPoint argument at construction and passes
 * them on unchanged when composed, so it can go wherever a @Composable () -> Unit is accepted.
 */
package com.torsano.ui.compose.components.lists

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.tiles.TileSource
import com.torsano.data.StorytellerDataModel
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.SearchInput

/**
 * The values are fixed at construction, so the composable sees changed arguments only through a
 * new instance.
 */
private class StorytellerEntryPointContent(
    private val listView: TileSource,
    private val dataModel: StorytellerDataModel,
    private val reloadOnVisible: Boolean,
    private val reloadOnDismiss: Boolean,
    private val listDelegate: StorytellerListViewDelegate?,
    private val modifier: Modifier,
    private val topCornersRounded: Boolean,
    private val bottomCornersRounded: Boolean,
    private val selectable: Boolean,
    private val searchInput: SearchInput?,
    private val listHeight: Float,
    private val listState: LazyListState
) : @Composable ()-> Unit {

    @Composable
    override fun invoke() {
        // Fully qualified call to the StorytellerEntryPoint composable in this package. Each of
        // the twelve captured values is passed by name, so a change to that composable's
        // parameters means changing this class too.
        com.torsano.ui.compose.components.lists.StorytellerEntryPoint(
            listView = listView,
            dataModel = dataModel,
            reloadOnVisible = reloadOnVisible,
            reloadOnDismiss = reloadOnDismiss,
            listDelegate = listDelegate,
            modifier = modifier,
            topCornersRounded = topCornersRounded,
            bottomCornersRounded = bottomCornersRounded,
            selectable = selectable,
            searchInput = searchInput,
            listHeight = listHeight,
            listState = listState
        )
    }
}
