/*
 * Reads the story scope stored under ARG_SCOPE_ID in the fragment's arguments. It tries
 * ClipsScope, CategoryScope, SearchScope and DefaultScope in that order and returns the first
 * non-null result.
 */
package com.torsano.ui.pager.pages

import app.util.ViewFinder
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import app.pager.flow.StoryVideoPageFragment

internal class StoryVideoPageScopeIdArgument(val fragment: StoryVideoPageFragment) : () -> StoryScope {
    override fun invoke() =
        fragment.requireArguments().let { bundle ->
            val scopeId = ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", CategoryScope::class.java)
                ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", DefaultScope::class.java)
            // When no class matches, this throws IllegalStateException, while the page id readers
            // throw IllegalArgumentException.
            if (scopeId == null) {
                throw IllegalStateException(
                    "Intent missing required extra: [scopeId] ARG_SCOPE_ID",
                )
            }
            scopeId
        }
}
