/*
 * Re-runs CategoryResults with the captured modifier, state and data models plus the composer it
 * receives, setting the lowest bit of `$changed`. For example, 6 becomes 7 and 7 stays 7. The Int
 * argument p2 is ignored, and `$force` passes through unchanged.
 */
package com.torsano.ui.compose.categories.results

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import categories.CategoryResultsState

import com.torsano.data.StorytellerClipsDataModel
import com.torsano.data.StorytellerStoriesDataModel

import kotlin.jvm.internal.Lambda

internal class CategoryResultsRecomposeLambda(
    val modifier: Modifier,
    val state: CategoryResultsState,
    val storiesDataModel: StorytellerStoriesDataModel?,
    val clipsDataModel: StorytellerClipsDataModel?,
    val `$changed`: Int,
    val `$force`: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override operator fun invoke(p1: Composer, p2: Int) {
        CategoryResults(
            modifier,
            state,
            storiesDataModel,
            clipsDataModel,
            p1,
            `$changed` or 1,
            `$force`,
        )
    }
}
