/*
 * Turns a backward pager scroll into a no-argument callback. Each call launches
 * ScrollToPreviousPage in the given scope and returns at once, without waiting for the animation.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PreviousPageAction(
    private val pagerState: PagerState,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { ScrollToPreviousPage(pagerState).execute() }
    }
}
