/*
 * Shows clips as a grid inside the Compose-backed list view. Content draws an empty full-size box
 * until a data model exists, then the grid, passing the scroll flag as header visibility along
 * with the current search input. reloadData posts to the Compose view and then launches
 * state.fetchTiles in the scope of the nearest lifecycle owner.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.grid.StorytellerClipsGrid
import com.torsano.ui.compose.components.lists.grid.StorytellerGridState
import kotlinx.coroutines.launch

@Keep
open class StorytellerClipsGridView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerClipsView(context, attrs, defStyleAttr) {

    /**
     * Kept for the view's lifetime, so fetchTiles refreshes the same grid state that Content
     * draws.
     */
    val state = StorytellerGridState()

    @Composable
    override fun Content() {
        val dataModelValue = dataModel.value
        if (dataModelValue == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            StorytellerClipsGrid(
                modifier = Modifier.fillMaxSize(),
                gridState = state,
                dataModel = dataModelValue,
                showHeader = isScrollable.value,
                delegate = internalDelegate,
                searchState = searchInputState.value
            )
        }
    }

    override fun reloadData() {
        // Posting defers the fetch to the view's message queue; lifecycleScope throws if no
        // lifecycle owner wraps the context.
        getComposeView().post {
            lifecycleScope.launch {
                state.fetchTiles()
            }
        }
    }
}
