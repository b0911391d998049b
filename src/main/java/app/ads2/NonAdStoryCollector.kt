/*
 * Forwards a story/playing pair downstream only while the story is playing and is not itself an
 * ad; every other pair is dropped without any emission.
 */
package app.ads2

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

class NonAdStoryCollector(
    private val downstream: FlowCollector<Pair<Story, Boolean>>,
): FlowCollector<Pair<Story, Boolean>> {
    override suspend fun emit(value: Pair<Story, Boolean>) {
        val (story: Story, playing: Boolean) = value
        if (playing && !story.isAd) {
            return downstream.emit(value)
        }
    }
}
