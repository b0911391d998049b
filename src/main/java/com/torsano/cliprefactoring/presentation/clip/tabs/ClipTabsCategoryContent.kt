/*
 * Wraps customCategoryScreen in a composable lambda that holds on to the list delegate, swipe
 * state and category, so the screen can be passed along and composed later.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.runtime.Composable
import app.clip.viewmodel2.customCategoryScreen
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.ui.list.StorytellerDelegate
import ui.swipe.SwipeState

fun ClipTabsCategoryContent(listDelegate: StorytellerDelegate, action: SwipeState, category: StorytellerCategory) : @Composable () -> Unit {
    return {
        customCategoryScreen(delegate = listDelegate, swipeState = action, category = category)
    }
}
