/*
 * Recovers the story scope from the fragment arguments by trying each concrete scope class in turn
 * under the same key.
 */
package com.torsano.ui.pager.pages

import app.ads2.StoryScope
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.util.ViewFinder
import app.pager.flow.StoryEngagementFragment

internal class ScopeIdArgument(private val fragment: StoryEngagementFragment) :
    Function0<StoryScope> {
  public override fun invoke(): StoryScope {
    val args = fragment.requireArguments()
    // ClipsScope is tried first, then CategoryScope, SearchScope and DefaultScope. The first
    // non-null lookup wins, and if all four return null the call throws IllegalStateException.
    return ViewFinder.getParcelableCompat(bundle = args, key = "ARG_SCOPE_ID", clazz =
        ClipsScope::class.java) ?: ViewFinder.getParcelableCompat(bundle = args, key = "ARG_SCOPE_ID",
        clazz = CategoryScope::class.java) ?: ViewFinder.getParcelableCompat(bundle = args, key =
        "ARG_SCOPE_ID", clazz = SearchScope::class.java) ?:
        ViewFinder.getParcelableCompat(bundle = args, key = "ARG_SCOPE_ID", clazz =
            DefaultScope::class.java) ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
  }
}
