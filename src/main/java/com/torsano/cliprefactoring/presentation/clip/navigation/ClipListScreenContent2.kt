/*
 * Composable entry point that passes all six of its arguments unchanged to observeClipListRoute.
 * It adds no state, defaults or checks of its own.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.runtime.Composable
import app.clip.viewmodel.ClipAnalyticsData
import app.clip.viewmodel.ClipViewModel
import viewmodel.observeClipListRoute
import clip2.ClipKey
import com.torsano.ui.search.SearchInput

@Composable
fun ClipListScreenContent2(
    route: ClipListRoute,
    analyticsData: ClipAnalyticsData?,
    feedMode: ClipLoadMode,
    clipViewModel: ClipViewModel,
    searchParams: SearchInput?,
    clipKey: ClipKey,
) {
    // Named arguments tie each value to its matching parameter, so reordering the arguments in
    // this call is harmless.
    observeClipListRoute(
        route = route,
        analyticsData = analyticsData,
        feedMode = feedMode,
        clipViewModel = clipViewModel,
        searchParams = searchParams,
        clipKey = clipKey,
    )
}
