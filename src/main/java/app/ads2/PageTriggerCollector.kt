/*
 * Ignores the page it receives and emits Unit once per page, acting as a plain trigger.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

class PageTriggerCollector(
    private val upstream: FlowCollector<Any>
) : FlowCollector<Page> {
    override suspend fun emit(value: Page) {
        upstream.emit(Unit)
    }
}
