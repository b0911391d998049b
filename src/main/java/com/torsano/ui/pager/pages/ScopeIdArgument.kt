package com.torsano.ui.pager.pages

import app.ads2.StoryScope
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import compat.ViewFinder
import app.pager.flow.StoryEngagementFragment

internal class ScopeIdArgument(private val fragment: StoryEngagementFragment) :
    Function0<StoryScope> {
  public override fun invoke(): StoryScope {
    val args = fragment.requireArguments()
    // Scope types are tried in order: clips, category, search, default; the first match wins.
    // Throws IllegalStateException, unlike the other argument readers, when none match.
    return ViewFinder.getParcelable(bundle = args, key = "ARG_SCOPE_ID", valueType =
        ClipsScope::class.java) ?: ViewFinder.getParcelable(bundle = args, key = "ARG_SCOPE_ID",
        valueType = CategoryScope::class.java) ?: ViewFinder.getParcelable(bundle = args, key =
        "ARG_SCOPE_ID", valueType = SearchScope::class.java) ?:
        ViewFinder.getParcelable(bundle = args, key = "ARG_SCOPE_ID", valueType =
            DefaultScope::class.java) ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
  }
}
