/*
 * Watches the pager's current page as Compose snapshot state and passes the first value and each
 * later distinct page to a ClipOpenedCollector built on the same analytics service.
 */
package com.torsano.ui.tv.analytics

import androidx.compose.runtime.snapshotFlow
import app.timing.ClipOpenedCollector
import app.timing.ClipTvAnalyticsServiceImpl
import kotlinx.coroutines.CoroutineScope

class PagerPageCollector(
    private val state: ClipTvAnalyticsServiceImpl
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow { state.pager.currentPage }.collect(ClipOpenedCollector(state))
    }
}
