package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.search.SearchInput

@Keep
abstract class StorytellerStoriesView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerListView(context, attrs, defStyleAttr) {

    /**
     * Compose state: assigning a new model recomposes the subclass Content.
     */
    val dataModel: MutableState<StorytellerStoriesDataModel?> = mutableStateOf(null)

    var searchInput :SearchInput? = null
        set(searchInput) {
            field = searchInput
            searchInputState.value = searchInput
        }

    /**
     * Reads return the last assigned configuration; each assignment publishes a fresh default model
     * with AUTO style, SQUARE cells, zeroed numbers and no target URL.
     */
    override var configuration: ListBaseHelper? = null
        set(configuration) {
            field = configuration
            val model = StorytellerStoriesDataModel(
                null,
                null,
                StorytellerListViewStyle.AUTO,
                0,
                StorytellerListViewCellType.SQUARE,
                0,
            )
            // Re-apply the current search input before publishing the new data model
            searchInput?.let {
                this.searchInput = it
            }
            // Assigned last so recomposition already sees the search input.
            dataModel.value = model
        }
}
