/*
 * Builds a CategoryFactory for one fixed category and theme, and can be passed wherever a function
 * from AppComponent to CategoryFactory is expected.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import di.AppContainer
import app.factories.AppComponent
import app.factories.CategoryFactory

class CategoryComponentFactory(
    private val category: StorytellerCategory,
    private val theme: UiTheme.Theme
) : (AppComponent) -> CategoryFactory {
    // The receiver is not used; the shared component comes from the container.
    override operator fun invoke(context: AppComponent): CategoryFactory {
        // The component is fetched from AppContainer on every invocation rather than stored, so
        // each call reads it anew.
        val appComponent = AppContainer.appComponent()
        return CategoryFactory(
            component = appComponent.component,
            category = category,
            theme = theme
        )
    }
}
