/*
 * Reads the required scope from the fragment's arguments, trying ClipsScope, CategoryScope,
 * SearchScope and DefaultScope in that order under the same key.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import app.pager.flow.PageFragment

class PageScopeIdArgument(
    private val fragment: PageFragment
) : () -> StoryScope {
    override fun invoke(): StoryScope {
        return fragment.requireArguments().let {
            // The first type that yields a value wins; if none does, IllegalStateException is
            // thrown, while a missing arguments bundle already fails inside requireArguments.
            BundleCompat.getParcelable(it, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", CategoryScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", DefaultScope::class.java)
        } ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
