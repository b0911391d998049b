package app.pager

import com.torsano.domain.entities.pages.Page
import kotlinx.coroutines.flow.FlowCollector

/** Maps each [Page] to its actionable status as reported by [StoryPageViewModel.isActionable]. */
class PageFlagMapper(
    val downstream: FlowCollector<Any?>,
    val viewModel: StoryPageViewModel,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // Upstream must emit Page values; any other value throws here.
        val page = value as Page
        downstream.emit(viewModel.isActionable(page))
    }
}
