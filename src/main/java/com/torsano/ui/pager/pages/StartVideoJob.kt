/*
 * Asks the preload service to cache the page's background video, marking ad pages as priority.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPagerViewModel

suspend fun StoryPagerViewModel.startVideoJob() {
    videoPreloadService.cacheVideo(
        videoUrl = page.background?.url.orEmpty(),
        preloadVideoPageLoader = this,
        isPriority = page.isAd()
    )
}
