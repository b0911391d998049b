/*
 * Reads the story scope passed to the filter dialog under ARG_SCOPE_ID, trying several concrete
 * scope classes in turn.
 */
package com.torsano.ui.search

import app.util.ViewFinder
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import app.search.SearchFilterDialog

internal class SearchScopeIdProvider(
  private val fragment: SearchFilterDialog
) : () -> StoryScope {
  override fun invoke(): StoryScope =
    fragment.requireArguments().let {
      // The first lookup that returns non-null wins, so ClipsScope is tried before CategoryScope,
      // SearchScope and DefaultScope. If all four return null, an IllegalStateException is thrown.
      ViewFinder.getParcelableCompat(it, "ARG_SCOPE_ID", ClipsScope::class.java)
        ?: ViewFinder.getParcelableCompat(it, "ARG_SCOPE_ID", CategoryScope::class.java)
        ?: ViewFinder.getParcelableCompat(it, "ARG_SCOPE_ID", SearchScope::class.java)
        ?: ViewFinder.getParcelableCompat(it, "ARG_SCOPE_ID", DefaultScope::class.java)
        ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
