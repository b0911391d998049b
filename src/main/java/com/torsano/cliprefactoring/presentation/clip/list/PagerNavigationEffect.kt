/*
 * Connects an optional ClipListRefresh to this pager by handing it two callbacks: one built from
 * PreviousPageAction and one built from NextPageAction.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import scroll.ClipListRefresh

class PagerNavigationEffect(
    private val navigator: ClipListRefresh?,
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) {
    suspend fun execute(scope: CoroutineScope) {
        // With a null navigator nothing is handed over. Otherwise scroll-up maps to the previous
        // page and scroll-down to the next, both launched in the constructor's scope.
        navigator?.handle(
            onScrollUp = PreviousPageAction(pagerState, this.scope),
            onScrollDown = NextPageAction(pagerState, this.scope)
        )
    }
}
