package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

// Ignores the story and forwards the active story flow to the collector.
internal class ActiveStoryLambda(
    private val repository: StoriesDataModel,
) : suspend (FlowCollector<Any?>, Story?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, story: Story?) {
        // A collector that has already failed rethrows its error instead of collecting.
        // Suspends until activeStoryFlow completes or this coroutine is cancelled; the story
        // argument is never read.
        collector.emitAll(repository.activeStoryFlow)
    }
}
