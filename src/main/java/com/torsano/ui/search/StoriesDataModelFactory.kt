package com.torsano.ui.search

import app.search.applyGridTheme
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.StorytellerListViewCellType
import com.torsano.domain.entities.theme.builders.UiTheme

class StoriesDataModelFactory(private val fragment: SearchFragment) : Function0<StorytellerStoriesDataModel> {
    override fun invoke(): StorytellerStoriesDataModel {
        val theme = fragment.getSearchDependency().currentTheme()

        // Grid column count: 4 when the bool resource is set, else 2
        val gridColumns = if (fragment.resources.getBoolean(2131034120)) 4 else 2

        // Apply the calculated grid columns to the UI theme
        val stacked = theme.dark.applyGridTheme(gridColumns).let { dark ->
            theme.light.applyGridTheme(gridColumns).let { light ->
                theme.copy(light = light, dark = dark)
            }
        }

        // Return a data model with the updated theme
        return StorytellerStoriesDataModel(
            null,
            stacked,
            fragment.getSearchDependency().listViewStyle,
            cellType = StorytellerListViewCellType.SQUARE,
            context = fragment.analyticsContext.value as HashMap<String, String>?
        )
    }
}
