package app.pager

import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story

/** An adapter of the story pager: stories for the activity's pager, pages for a story's pager. */
interface StoryPagerAdapterBase {
    fun submitList(value: List<Story>) {}

    fun setPages(list: List<Page>) {}
}
