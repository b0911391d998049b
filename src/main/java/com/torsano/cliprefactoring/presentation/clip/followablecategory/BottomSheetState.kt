/*
 * Exposes the followable category screen under another name, passing every argument through
 * unchanged.
 */
package com.torsano.cliprefactoring.presentation.clip.followablecategory

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.cliprefactoring.presentation.clip.tabs.CollectActionLambda
import com.torsano.domain.entities.StorytellerCategory
import com.torsano.domain.entities.theme.builders.UiTheme
import events.StorySkipEvent
import app.followable.FollowableCategoryScreen
import meldedor.FollowableCategoriesLimitsHolder

/**
 * All eleven parameters go to FollowableCategoryScreen in the same order, so any change to that
 * screen's signature must be made here as well. The ad cache map and the callbacks are passed as
 * the same instances, so whatever the screen writes into the cache is visible to the caller.
 */
@Composable
fun BottomSheetState(
    category: StorytellerCategory,
    modifier: Modifier,
    limitsHolder: FollowableCategoriesLimitsHolder,
    theme: UiTheme.Theme,
    storySkipEvent: StorySkipEvent,
    adCache: HashMap<String, FullscreenStoryAd?>,
    collectAction: CollectActionLambda,
    onBackClick: () -> Unit,
    onToggleBookmark: () -> Unit,
    onClipChange: (Any?) -> Unit,
    onDismiss: () -> Unit
) = FollowableCategoryScreen(
    category,
    modifier,
    limitsHolder,
    theme,
    storySkipEvent,
    adCache,
    collectAction,
    onBackClick,
    onToggleBookmark,
    onClipChange,
    onDismiss
)
