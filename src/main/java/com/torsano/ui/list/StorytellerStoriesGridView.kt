/*
 * Shows stories as a Compose grid and draws an empty full-size box until a data model is
 * published. The grid state is held by the view, so it survives recomposition, and reloading asks
 * that same state to fetch tiles again.
 */
package com.torsano.ui.list

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import com.torsano.ui.compose.components.lists.grid.StorytellerStoriesGrid
import kotlinx.coroutines.launch

@SuppressLint("CustomViewStyleable")
@Keep
open class StorytellerStoriesGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerStoriesView(context, attrs, defStyleAttr) {

    private val state : StorytellerGridState = StorytellerGridState()

    @Composable
    override fun Content() {
        // Reading the MutableState here subscribes Content to it, so publishing a new model
        // recomposes the grid.
        val dataModel = dataModel.value
        if (dataModel == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            StorytellerStoriesGrid(
                modifier = Modifier.fillMaxSize(),
                gridState = state,
                dataModel = dataModel,
                showHeader = isScrollable.value,
                delegate = internalDelegate
            )
        }
    }

    /**
     * Reload the Stories data.
     */
    public override fun reloadData() {
        // Posting defers the fetch to the compose view's message queue, and the fetch then runs in
        // a coroutine launched on lifecycleScope.
        getComposeView().post {
            lifecycleScope.launch {
                state.fetchTiles()
            }
        }
    }
}
