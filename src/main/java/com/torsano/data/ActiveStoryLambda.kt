package com.torsano.data

import app.ads2.StoriesDataModel
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.Y_2
import kotlinx.coroutines.flow.z_2

// Ignores the story and forwards the active story flow to the collector.
internal class ActiveStoryLambda(
    private val repository: StoriesDataModel,
) : suspend (FlowCollector<Any?>, Story?) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Any?>, story: Story?) {
        // A collector that has already failed rethrows its error instead of collecting.
        if (collector is Y_2) throw collector.d
        // Suspends until activeStoryFlow completes or this coroutine is cancelled; the story
        // argument is never read.
        repository.activeStoryFlow.collect(z_2(collector))
    }
}
