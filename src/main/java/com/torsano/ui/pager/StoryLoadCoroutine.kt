/*
 * Reads the pager controller's preloader and items, then runs PreloadCoroutine in a child
 * coroutineScope.
 */
package com.torsano.ui.pager

import com.torsano.data.PreloadCoroutine
import controller.StoryPagerController
import controller.StoryPreloader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class StoryLoadCoroutine(
    private val activity: StoryPagerActivity
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val value = activity.pagerController.value as StoryPagerController
        val preloader = value.preloader.value as StoryPreloader
        val items = value.items
        // Suspends until the preload and every coroutine it starts have finished; the passed scope
        // is not used.
        coroutineScope(PreloadCoroutine(preloader, items, null))
    }
}
