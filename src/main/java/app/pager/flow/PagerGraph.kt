package app.pager.flow

import androidx.fragment.app.Fragment
import com.torsano.ui.pager.StoryPagerBaseActivity
import di.DependencyGraph

/**
 * The graph whose stories the pager activity plays (its appComponentLazy: a list's scope, or the SDK's graph for a
 * single story): a page reads its story and data source there.
 */
internal val Fragment.pagerGraph: DependencyGraph
    get() = (requireActivity() as StoryPagerBaseActivity).appComponentLazy as DependencyGraph
