/*
 * Loads every poll option's image concurrently in the supplied scope, then publishes the results
 * on the view model. Each option becomes an (id, imageUrl) pair, only the URL is used, and
 * awaitAll keeps results in option order.
 */
package com.torsano.ui.pager.pages

import com.torsano.domain.entities.polls.AnswerOption
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryPagerViewModel

class PollLoaderCoroutine(
    private val fragment: StoryEngagementFragment
) {
    suspend operator fun invoke(tasks: CoroutineScope) {
        val pagerViewModel: StoryPagerViewModel = fragment.viewModel.value
        // For example, three options give three pairs, three async loads and a three-element
        // result list.
        val mappedPairs: List<Pair<String, String>> = pagerViewModel.poll.options.map { option: AnswerOption ->
            option.id to option.imageUrl
        }

        // Loads every option's image in parallel and waits for all of them.
        val awaited: List<Any?> = mappedPairs.map {
            tasks.async {
                LoadingManagerTask(fragment, it.second).invoke()
            }
        }.awaitAll()

        // Runs only after every load finishes; imagesLoaded is emitted before loadedImages, and a
        // failed load makes awaitAll throw before either.
        pagerViewModel.imagesLoaded.emit(true)
        pagerViewModel.loadedImages.emit(awaited)
    }
}
