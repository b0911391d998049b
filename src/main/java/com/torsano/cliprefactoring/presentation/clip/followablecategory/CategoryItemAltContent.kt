/*
 * Renders the clips section as one lazy-list item, passing every input unchanged to ClipsSection.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.followable.ClipFollowableCategoryState
import followable.ClipsSection

@Composable
fun LazyItemScope.CategoryItemAltContent(
    state: ClipFollowableCategoryState,
    categoryIndex: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, Int>,
    onFooterClick: (Int) -> Unit,
    onFooterLongClick: (Int) -> Unit
) {
    // The footer callbacks are handed over as the section's category callbacks, so taps here reach
    // whatever the caller supplied as onFooterClick and onFooterLongClick.
    ClipsSection(
        state = state,
        categoryIndex = categoryIndex,
        fontFamily = fontFamily,
        categoryIndexMap = categoryIndexMap,
        onCategoryClick = onFooterClick,
        onCategoryLongClick = onFooterLongClick
    )
}
