/*
 * Prefetches the current story's images after a 600 ms pause. For each page it passes to the image
 * preloader the play card of a video page, the uri of an image page, every poll image and every
 * quiz image uri; other page types are skipped.
 */
package com.torsano.ui.pager

import com.torsano.remote.dtos.PageType
import kotlinx.coroutines.delay
import app.pager.StoryPageViewModel

class PreloadImagesLambda(private val viewModel: StoryPageViewModel) {
    suspend operator fun invoke() {
        // delay is cancellable, so a cancel during this window prefetches nothing.
        delay(600L)
        val loadingManager = viewModel.loadingManager
        val story = viewModel.storyStateHolder.story
        val preloader = loadingManager.imagePreloader
        for (page in story.pages) {
            if (page.type == PageType.VIDEO) {
                preloader.prefetchImage(page.playCardUri, viewModel)
            }
            if (page.type == PageType.IMAGE) {
                preloader.prefetchImage(page.uri, viewModel)
            }
            if (page.type == PageType.POLL) {
                for (pollUri in page.pollImages) {
                    preloader.prefetchImage(pollUri, viewModel)
                }
            }
            if (page.type == PageType.QUIZ) {
                for (quizUri in page.engagementData.quiz.imageUris) {
                    preloader.prefetchImage(quizUri, viewModel)
                }
            }
        }
    }
}
