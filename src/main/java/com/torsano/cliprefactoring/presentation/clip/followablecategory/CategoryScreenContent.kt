/*
 * Hands the whole screen state and every user callback to CategoryContent, so the screen's layout
 * and behaviour live there while this function only fixes the parameter list its callers use.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import followable.CategoryContent
import app.followable.ClipFollowableCategoryState

@Composable
fun CategoryScreenContent(
    modifier: Modifier,
    state: ClipFollowableCategoryState,
    categoryIndexMap: HashMap<String, Int>,
    onCategoryClick: (Int) -> Unit,
    onCategoryLongClick: (Int) -> Unit,
    onFooterClick: (Int) -> Unit,
    onFooterLongClick: (Int) -> Unit,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onSaveClick: () -> Unit,
    onDismissClick: () -> Unit,
    onRefreshClick: () -> Unit,
    onSearchChange: (String) -> Unit
) {
    // Only onRefreshClick is renamed on the way through, being passed as onSwipeRefresh; every
    // other argument keeps its name, so adding a parameter here means adding it to this call too.
    CategoryContent(
        modifier = modifier,
        state = state,
        categoryIndexMap = categoryIndexMap,
        onCategoryClick = onCategoryClick,
        onCategoryLongClick = onCategoryLongClick,
        onFooterClick = onFooterClick,
        onFooterLongClick = onFooterLongClick,
        onBackClick = onBackClick,
        onRetryClick = onRetryClick,
        onSwipeRefresh = onRefreshClick,
        onSaveClick = onSaveClick,
        onDismissClick = onDismissClick,
        onSearchChange = onSearchChange
    )
}
