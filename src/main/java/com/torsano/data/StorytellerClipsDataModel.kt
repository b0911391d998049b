package com.torsano.data

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme

/**
 * Data holder for clips collection.
 *
 * @param collection Name of the collection to be displayed.
 * @param theme Theme that will apply for this list.
 * @param uiStyle Style of the list. For more information check [StorytellerListViewStyle].
 * @param displayLimit Maximum number of items to display.
 * @param cellType Shape of the list cells, see [StorytellerListViewCellType].
 */
@Keep
data class StorytellerClipsDataModel(
    val collection: String,
    override val theme: UiTheme? = null,
    override val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO,
    override val displayLimit: Int = Int.MAX_VALUE,
    override val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
    override val offset: Int = 0,
    override val visibleTiles: Float? = null,
    override val context: HashMap<String, String>? = null,
    ) : StorytellerDataModel() {

    /**
     * An empty or whitespace-only collection name is invalid.
     */
    override fun isValid(): Boolean = collection.isNotBlank()

    /**
     * The per-instance uuid is appended, so ids differ even when the data-class fields are equal.
     */
    override val id: String
        get() = key + uuid

    /**
     * Built only from collection, cellType, displayLimit, uiStyle and visibleTiles. Models that
     * differ only in theme, offset or context share a key.
     */
    override val key: String
        get() = "$collection${cellType}$displayLimit$uiStyle$visibleTiles"
}
