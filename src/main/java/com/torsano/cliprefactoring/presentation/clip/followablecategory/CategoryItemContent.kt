/*
 * Renders the stories section as one lazy-list item, forwarding every argument unchanged to
 * StoriesSection.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.followable.ClipFollowableCategoryState
import followable.StoriesSection

@Composable
fun LazyItemScope.CategoryItemContent(
    state: ClipFollowableCategoryState,
    categoryIndex: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, Int>,
    onCategoryClick: (Int) -> Unit,
    onCategoryLongClick: (Int) -> Unit
) {
    // categoryIndex and categoryIndexMap pass through untouched, so any index lookup happens
    // inside StoriesSection, and the callbacks get whatever Int that section supplies.
    StoriesSection(
        state = state,
        categoryIndex = categoryIndex,
        fontFamily = fontFamily,
        categoryIndexMap = categoryIndexMap,
        onCategoryClick = onCategoryClick,
        onCategoryLongClick = onCategoryLongClick
    )
}
