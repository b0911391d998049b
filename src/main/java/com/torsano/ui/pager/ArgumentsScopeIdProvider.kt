/*
 * Resolves the story scope from the fragment's arguments bundle. It tries each parcelable scope
 * type stored under ARG_SCOPE_ID and falls back to DefaultScope.DEFAULT.
 */
package com.torsano.ui.pager

import androidx.core.os.BundleCompat
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import app.pager.StoryFragment

class ArgumentsScopeIdProvider(private val fragment: StoryFragment): () -> StoryScope {
    override fun invoke(): StoryScope {
        val arguments = fragment.arguments
        // A missing bundle and a bundle where none of the three types match both end in
        // DefaultScope.DEFAULT; the first type found wins.
        return arguments?.run {
            BundleCompat.getParcelable(this, "ARG_SCOPE_ID", ClipsScope::class.java) ?:
            BundleCompat.getParcelable(this, "ARG_SCOPE_ID", CategoryScope::class.java) ?:
            BundleCompat.getParcelable(this, "ARG_SCOPE_ID", SearchScope::class.java) ?:
            DefaultScope.DEFAULT
        } ?: DefaultScope.DEFAULT
    }
}
