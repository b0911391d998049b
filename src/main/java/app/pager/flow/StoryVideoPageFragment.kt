package app.pager.flow

import androidx.fragment.app.Fragment
import com.torsano.ui.pager.pages.AnalyticsContextProvider
import com.torsano.ui.pager.pages.PageIdArgumentFromHost
import com.torsano.ui.pager.pages.ScopeIdArgument3
import com.torsano.ui.pager.pages.StoryVideoIdGetter

/**
 * The page fragment of a video page. PageFragmentAdapter creates it with the ARG_SCOPE_ID,
 * ARG_STORY_ID, ARG_PAGE_ID and ARG_ANALYTICS_CONTEXT arguments, which these lazies read.
 */
class StoryVideoPageFragment : Fragment() {
    val storyIdLazy = lazy(StoryVideoIdGetter(this))
    val pageIdLazy = lazy(PageIdArgumentFromHost(this))
    val scopeLazy = lazy(ScopeIdArgument3(this))
    val extrasLazy = lazy { AnalyticsContextProvider(this)() }
}
