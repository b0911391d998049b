/*
 * Calls ClipsSection with its arguments unchanged, like CategoryItemAltContent but without a
 * LazyItemScope receiver, so it is not tied to a lazy item.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontFamily
import app.followable.ClipFollowableCategoryState
import followable.ClipsSection

@Composable
fun CategoryItemWrapper(
    state: ClipFollowableCategoryState,
    categoryIndex: Int,
    fontFamily: FontFamily,
    categoryIndexMap: HashMap<String, Int>,
    onCategoryClick: (Int) -> Unit,
    onCategoryLongClick: (Int) -> Unit
) {
    // Here the category callbacks keep their own names instead of being mapped from footer
    // handlers.
    ClipsSection(
        state = state,
        categoryIndex = categoryIndex,
        fontFamily = fontFamily,
        categoryIndexMap = categoryIndexMap,
        onCategoryClick = onCategoryClick,
        onCategoryLongClick = onCategoryLongClick
    )
}
