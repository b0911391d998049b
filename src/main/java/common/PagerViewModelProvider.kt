package common

import app.pager.StoryViewModel

/**
 * A host (the pager activity, or an ancestor fragment) that hands its story pager view model to
 * the story fragments it shows.
 */
interface PagerViewModelProvider {
    fun providePagerViewModel(): StoryViewModel
}
