/*
 * Builds the search screen's clips data model from the fragment's current theme and list style,
 * showing at most 20 square cells with the analytics context attached.
 */
package com.torsano.ui.search

import com.torsano.R
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme
import app.search.applyGridTheme

class SearchClipsModelLambda(private val fragment: SearchFragment) : () -> StorytellerClipsDataModel {
    override fun invoke(): StorytellerClipsDataModel {
        val uiTheme = fragment.getSearchDependency().currentTheme()
        // 4 when the st_useTablet resource is true, else 2; the same number goes to applyGridTheme
        // for both dark and light.
        val formattedNumber = if (fragment.resources.getBoolean(R.bool.st_useTablet)) 4 else 2
        val applyGridTheme = uiTheme.dark.applyGridTheme(formattedNumber)
        val applyGridTheme2 = uiTheme.copy(light = uiTheme.light.applyGridTheme(formattedNumber), dark = applyGridTheme)
        return StorytellerClipsDataModel(
            collection = "",
            theme = applyGridTheme2,
            uiStyle = fragment.getSearchDependency().listViewStyle,
            displayLimit = 20,
            cellType = StorytellerListViewCellType.SQUARE,
            context = fragment.analyticsContext.value as HashMap<String, String>?
        )
    }
}
