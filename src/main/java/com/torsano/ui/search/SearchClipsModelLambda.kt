package com.torsano.ui.search

import com.torsano.R
import com.torsano.data.StorytellerClipsDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme
import app.search.ThemeBuilder2

class SearchClipsModelLambda(private val fragment: SearchFragment) : () -> StorytellerClipsDataModel {
    override fun invoke(): StorytellerClipsDataModel {
        val uiTheme = fragment.searchDependency.currentTheme()
        // The count is 4 with tablet resources and 2 otherwise, and is applied to both the dark
        // and light theme variants.
        val formattedNumber = if (fragment.resources.getBoolean(R.bool.st_useTablet)) 4 else 2
        val applyGridTheme = ThemeBuilder2.applyGridTheme(uiTheme.dark, formattedNumber)
        // withThemes takes the light variant before the dark one, even though dark is built first.
        val applyGridTheme2 = UiTheme.withThemes(uiTheme, ThemeBuilder2.applyGridTheme(uiTheme.light, formattedNumber), applyGridTheme)
        return StorytellerClipsDataModel(
            categoryId = "",
            theme = applyGridTheme2,
            listViewStyle = fragment.searchDependency.listViewStyle,
            limit = 20,
            cellType = StorytellerListViewCellType.SQUARE,
            analyticsContext = fragment.analyticsContext
        )
    }
}
