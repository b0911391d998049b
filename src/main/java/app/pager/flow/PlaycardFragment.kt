package app.pager.flow

import androidx.fragment.app.Fragment
import com.torsano.ui.pager.pages.AnalyticsContextArgument2
import com.torsano.ui.pager.pages.PageIdArgumentFromPage
import com.torsano.ui.pager.pages.RequiredStoryIdArgument
import com.torsano.ui.pager.pages.ScopeIdArgumentFragment

/**
 * The page fragment of a playcard (image) page. PageFragmentAdapter creates it with the
 * ARG_SCOPE_ID, ARG_STORY_ID, ARG_PAGE_ID and ARG_ANALYTICS_CONTEXT arguments; PageModelFactory
 * reads these lazies in that order (story id, page id, scope, analytics context).
 */
class PlaycardFragment : Fragment() {
    val imageLazy = lazy(RequiredStoryIdArgument(this))
    val titleLazy = lazy(PageIdArgumentFromPage(this))
    val playCardLazy = lazy(ScopeIdArgumentFragment(this))
    val backgroundLazy = lazy { AnalyticsContextArgument2(this)() }
}
