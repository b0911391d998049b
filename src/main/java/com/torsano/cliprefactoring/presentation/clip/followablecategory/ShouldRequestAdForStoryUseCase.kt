/*
 * Shows the stories section for a category.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.l_2
import app.followable.ClipFollowableCategoryState
import followable.StoriesSection

@Composable
private fun ShouldRequestAdForStoryUseCase(
    state: ClipFollowableCategoryState, stageWidth: Int,
    fontFamily: l_2?,
    categoriesCache: HashMap<String, FullscreenStoryAd?>,
    onCloseClick: (Any?) -> Unit, onStoryBoundsChange: (Any?) -> Unit
) {
    // The state, stage width, font, cache map and both callbacks are passed through unchanged. The
    // cache map is the same instance, so changes made by StoriesSection are seen by the caller.
    StoriesSection(
        state,
        stageWidth,
        fontFamily,
        categoriesCache,
        onCloseClick,
        onStoryBoundsChange
    )
}
