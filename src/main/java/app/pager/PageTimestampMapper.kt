/*
 * Flow collector step that casts each incoming value to a Page and forwards only its timestamp
 * downstream.
 */
package app.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

/** Maps a [Page] to its [Page.timestamp]. */
class PageTimestampMapper(
    val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        val page = value as Page
        downstream.emit(page.timestamp)
    }
}
