/*
 * Passes on only stories whose isAd flag is false, so ads never reach the downstream collector.
 */
package app.ads2

import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

internal class NonAdStoryCollector2(
    private val downstream: FlowCollector<Story>,
) : FlowCollector<Story> {
    override suspend fun emit(value: Story) {
        if (value.isAd.not()) {
            downstream.emit(value)
        }
    }
}
