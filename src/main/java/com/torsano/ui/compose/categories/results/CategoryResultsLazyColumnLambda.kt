/*
 * Supplies the lazy column's content: each call wraps the current state, theme, color, font
 * family, data models and change flags in a new CategoryResultsItemLambda and passes it to
 * LazyListScope.p.
 */
package com.torsano.ui.compose.categories.results

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.y

import categories.CategoryResultsState

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel
import com.torsano.domain.entities.theme.builders.UiTheme

import kotlin.jvm.internal.Lambda

internal class CategoryResultsLazyColumnLambda(
    val state: CategoryResultsState,
    val theme: UiTheme.Theme,
    val contentColor: Int,
    val fontFamily: y,
    val clipsDataModel: StorytellerClipsDataModel?,
    val `$changed`: Int,
    val storiesDataModel: StorytellerStoriesDataModel?,
) : Lambda<Unit>(1), Function1<LazyListScope, Unit> {

    override operator fun invoke(it: LazyListScope) {
        // Nothing is cached between calls, so each pass sees the newest constructor values; the
        // scope `it` is only passed on, not read.
        val item = CategoryResultsItemLambda(
            state = state,
            theme = theme,
            contentColor = contentColor,
            fontFamily = fontFamily,
            clipsDataModel = clipsDataModel,
            `$changed` = `$changed`,
            storiesDataModel = storiesDataModel,
        )

        LazyListScope.p(
            it,
            androidx.compose.runtime.internal.a_2(-683125197, item, true),
        )
    }
}
