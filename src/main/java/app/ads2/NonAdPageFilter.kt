/*
 * Forwards a story and page pair only when both are present and the page is not an ad, and drops
 * everything else.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.FlowCollector

class NonAdPageFilter(
    private val upstream: FlowCollector<Any>
) : FlowCollector<Pair<Story?, Page?>> {
    override suspend fun emit(value: Pair<Story?, Page?>) {
        val story = value.first
        val page = value.second
        // For example, (story, null) or a pair whose page has isAd true becomes null, so nothing
        // is emitted.
        val pair = if (story != null && page != null && !page.isAd) Pair(story, page) else null
        if (pair != null) {
            upstream.emit(pair)
        }
    }
}
