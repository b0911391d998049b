/*
 * Adds up to two items to a lazy list for one category: a stories item, then a clips item, each
 * only when its part of the state is non-empty. Category callbacks drive the stories item and
 * footer callbacks drive the clips item.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.text.font.FontFamily
import app.followable.ClipFollowableCategoryState

fun LazyListScope.CategoryLazyColumnBuilder(
    state: ClipFollowableCategoryState,
    categoryIndex: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, Int>,
    onCategoryClick: (Int) -> Unit,
    onCategoryLongClick: (Int) -> Unit,
    onFooterClick: (Int) -> Unit,
    onFooterLongClick: (Int) -> Unit
) {
    // With stories empty this item is skipped, so the list gets zero, one or two entries; with
    // both parts empty nothing is added.
    if (!state.storiesState.isEmpty) {
        item {
            CategoryItemContent(
                state = state,
                categoryIndex = categoryIndex,
                fontFamily = fontFamily,
                categoryIndexMap = categoryIndexMap,
                onCategoryClick = onCategoryClick,
                onCategoryLongClick = onCategoryLongClick
            )
        }
    }
    // Checked independently of stories, so clips can appear alone; when both appear, stories come
    // first.
    if (!state.clipsState.isEmpty) {
        item {
            CategoryItemAltContent(
                state = state,
                categoryIndex = categoryIndex,
                fontFamily = fontFamily,
                categoryIndexMap = categoryIndexMap,
                onFooterClick = onFooterClick,
                onFooterLongClick = onFooterLongClick
            )
        }
    }
}
