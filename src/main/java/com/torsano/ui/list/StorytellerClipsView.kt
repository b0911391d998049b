/*
 * Base for clip list views, holding the data model that subclasses render. Assigning configuration
 * stores it and sets the model to an empty default, which moves subclass content from the
 * placeholder box to the list. The search input is mirrored into Compose state so content that
 * reads it recomposes.
 */
package com.torsano.ui.list

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.Keep
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.ui.search.SearchInput

@Keep
abstract class StorytellerClipsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : StorytellerListView(context, attrs, defStyleAttr) {

    // Any configuration resets the clips data model to empty defaults
    override var configuration: ListBaseHelper? = null
        set(value) {
            // The assigned value is kept for the getter. Every set builds the same empty model.
            field = value
            // The values written here never depend on the configuration that was assigned, so the
            // data model always holds these empty defaults.
            dataModel.value = StorytellerClipsDataModel(
                collection = "",
                theme = null,
                uiStyle = StorytellerListViewStyle.AUTO,
                0,
                cellType = StorytellerListViewCellType.SQUARE,
                offset = 0,
            )
        }

    var searchInput: SearchInput? = null
        set(value) {
            field = value
            // The plain field is not observable by Compose; this state copy is what the grid
            // content reads.
            searchInputState.value = value
        }

    /**
     * Null until configuration is first set, and subclasses show an empty box while it is null.
     */
    val dataModel: MutableState<StorytellerClipsDataModel?> = mutableStateOf(null)
}
