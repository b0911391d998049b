package com.torsano.data

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Data holder for stories collections.
 *
 * @param categories One or more categories the list should show.
 * @param theme Theme that will apply for this list.
 * @param uiStyle Style of the list. For more information check [StorytellerListViewStyle].
 * @param displayLimit Maximum number of items to display.
 * @param cellType Shape of the list cells, see [StorytellerListViewCellType].
 */
@Keep
data class StorytellerStoriesDataModel(
    val categories: List<String>? = null,
    override val theme: UiTheme? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = Int.MAX_VALUE,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
    override val offset: Int = 0,
    override val visibleTiles: Float? = null,
    override val context: HashMap<String, String>? = null,
    ) : StorytellerDataModel() {

    /**
     * Only null is rejected. An empty list still counts as valid.
     */
    override fun isValid(): Boolean = categories != null

    /**
     * The per-instance uuid makes the id unique even for equal models.
     */
    override val id: String
        get() = key + uuid

    override val key: String
        get() = "categories:${this.categories?.joinToString(",")}$cellType$displayLimit$uiStyle$visibleTiles"
}
