/*
 * Sealed base for list data models: subclasses supply key, id and isValid, and may override the
 * display defaults declared here.
 */
package com.torsano.data

import androidx.annotation.Keep
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.StorytellerListViewStyle
import com.torsano.domain.entities.theme.builders.UiTheme
import java.util.UUID

/**
 * Data for list views
 */
@Keep
sealed class StorytellerDataModel {
    abstract val id: String

    internal abstract val key: String

    open val theme: UiTheme? = null
    open val uiStyle: StorytellerListViewStyle = StorytellerListViewStyle.AUTO
    open val displayLimit: Int = Int.MAX_VALUE
    open val cellType: StorytellerListViewCellType = StorytellerListViewCellType.SQUARE
    open val offset: Int = 0
    open val visibleTiles: Float? = null
    open val context: HashMap<String, String>? = null

    abstract fun isValid(): Boolean
    internal val isRound get() = cellType == StorytellerListViewCellType.ROUND
    /**
     * Generated once per instance, so two otherwise equal models still get different ids, since
     * the subclasses build id as key plus this value.
     */
    internal val uuid = UUID.randomUUID().toString()

}
