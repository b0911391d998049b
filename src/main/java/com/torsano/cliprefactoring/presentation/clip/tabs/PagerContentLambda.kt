/*
 * Composable that passes its box scope, tab state, progress color, pager state and both listeners
 * to contentTabs in the same order and returns its result.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import app.clip.viewmodel2.ClipTabsState
import app.clip.viewmodel2.contentTabs

/**
 * videoDurationProgressColor arrives as a Long and is passed on unconverted.
 */
@Composable
internal fun PagerContentLambda(
    scope: BoxScope,
    state: ClipTabsState,
    videoDurationProgressColor: Long,
    pagerState: PagerState,
    listener: LaunchEmitEvent,
    categoriesListener: LaunchTabsRefreshLambda,
) = contentTabs(
    scope,
    state,
    videoDurationProgressColor,
    pagerState,
    listener,
    categoriesListener,
)
