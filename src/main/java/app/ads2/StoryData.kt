/*
 * Pairs a story with mutable flows for its pages and the active page, so holders can observe page
 * changes in place.
 */
package app.ads2

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

data class StoryData(
    val story: Story,
    val pages: MutableStateFlow<List<Page>>,
    val activePage: MutableStateFlow<Page>,
) {
    companion object {
        /**
         * EMPTY's flows are single shared instances, so a value set on them is seen by every
         * holder of EMPTY.
         */
        val EMPTY = StoryData(
            story = Story.EMPTY,
            pages = MutableStateFlow(emptyList()),
            activePage = MutableStateFlow(Page.EMPTY),
        )
    }
}
