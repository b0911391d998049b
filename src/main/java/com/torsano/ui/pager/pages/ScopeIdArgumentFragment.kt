/*
 * Fetches the mandatory scope from the PlaycardFragment's arguments, checking ClipsScope, then
 * CategoryScope, SearchScope and DefaultScope under one key.
 */
package com.torsano.ui.pager.pages

import androidx.core.os.BundleCompat
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import app.pager.flow.PlaycardFragment

class ScopeIdArgumentFragment(
    private val fragment: PlaycardFragment
) : () -> StoryScope {
    override fun invoke(): StoryScope {
        return fragment.requireArguments().let {
            // The chain stops at the first non-null lookup; when all four return null,
            // IllegalStateException reports the missing extra, and absent arguments fail in
            // requireArguments.
            BundleCompat.getParcelable(it, "ARG_SCOPE_ID", ClipsScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", CategoryScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", SearchScope::class.java)
                ?: BundleCompat.getParcelable(it, "ARG_SCOPE_ID", DefaultScope::class.java)
        } ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
