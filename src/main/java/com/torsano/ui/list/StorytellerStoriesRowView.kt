/*
 * Shows stories as a Compose row, draws an empty full-size box until a data model is published,
 * and passes the current search input through to the row. The row state is held by the view, and
 * reloading posts a tile fetch on that state.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import com.torsano.ui.compose.components.lists.row.StorytellerStoriesRow
import kotlinx.coroutines.launch

@Keep
open class StorytellerStoriesRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerStoriesView(context, attrs, defStyleAttr) {

    private val state : StorytellerRowState = StorytellerRowState()

    @Composable
    override fun Content() {
        val dataModel = dataModel.value
        if (dataModel == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            // Unlike the grid variant, the row also receives the current search input and has no
            // header toggle.
            StorytellerStoriesRow(
                modifier = Modifier.fillMaxSize(),
                state = state,
                dataModel = dataModel,
                delegate = internalDelegate,
                searchInput = searchInputState.value
            )
        }
    }

    /**
     * Reload the Stories data.
     */
    public override fun reloadData() {
        // The fetch is posted to the compose view and launched on lifecycleScope, so it runs after
        // pending view work rather than inside this call.
        getComposeView().post {
            lifecycleScope.launch {
                state.fetchTiles()
            }
        }
    }
}
