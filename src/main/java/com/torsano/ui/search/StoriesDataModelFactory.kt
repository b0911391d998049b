package com.torsano.ui.search

import app.search.ThemeBuilder2
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme

class StoriesDataModelFactory(private val fragment: SearchFragment) : Function0<Any> {
    override fun invoke(): Any {
        val theme = fragment.getSearchDependency().currentTheme()

        // Grid column count: 4 when the bool resource is set, else 2
        val gridColumns = if (fragment.resources.getBoolean(2131034120)) 4 else 2

        // Apply the calculated grid columns to the UI theme
        val stacked = ThemeBuilder2.applyGridTheme(theme.dark, gridColumns).let { dark ->
            ThemeBuilder2.applyGridTheme(theme.light, gridColumns).let { light ->
                UiTheme.copyWith(theme, light, dark)
            }
        }

        // Return a data model with the updated theme
        return StorytellerStoriesDataModel(
            null,
            stacked,
            fragment.getSearchDependency().listViewStyle,
            featureStorytellerListViewCellType = StorytellerListViewCellType.SQUARE,
            analyticsContext = fragment.analyticsContext.value
        )
    }
}
