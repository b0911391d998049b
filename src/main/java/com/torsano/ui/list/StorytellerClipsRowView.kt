/*
 * Shows clips as a row inside the Compose-backed list view. Content draws an empty full-size box
 * until a data model exists, then the row; unlike the grid, it passes no header flag or search
 * input. reloadData posts to the Compose view and then launches state.fetchTiles in the nearest
 * lifecycle owner's scope.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.components.lists.row.StorytellerClipsRow
import com.torsano.ui.compose.components.lists.row.StorytellerRowState
import kotlinx.coroutines.launch

@Keep
open class StorytellerClipsRowView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerClipsView(context, attrs, defStyleAttr) {

    /**
     * Kept for the view's lifetime, so fetchTiles refreshes the same row state that Content draws.
     */
    val state = StorytellerRowState()

    @Composable
    override fun Content() {
        val dataModelValue = dataModel.value
        if (dataModelValue == null) {
            Box(modifier = Modifier.fillMaxSize())
        } else {
            StorytellerClipsRow(
                modifier = Modifier.fillMaxSize(),
                state = state,
                dataModel = dataModelValue,
                delegate = internalDelegate
            )
        }
    }

    override fun reloadData() {
        getComposeView().post {
            lifecycleScope.launch {
                state.fetchTiles()
            }
        }
    }
}
