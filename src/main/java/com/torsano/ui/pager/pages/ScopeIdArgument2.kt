/*
 * Reads the required story scope from the page fragment's arguments under ARG_SCOPE_ID.
 */
package com.torsano.ui.pager.pages

import com.torsano.data.ClipCollectionScope
import com.torsano.data.SingleClipScope
import com.torsano.data.SingleStoryScope
import com.torsano.data.StoryListScope
import app.util.ViewFinder
import app.ads2.StoryScope
import app.pager.flow.StoryPageFragment

class ScopeIdArgument2(private val fragment: StoryPageFragment) {
    operator fun invoke(): StoryScope {
        val bundle = fragment.requireArguments()
        // Looks up the same key as StoryListScope, ClipCollectionScope, SingleStoryScope and then
        // SingleClipScope, returning the first non-null result in that order. When all four
        // lookups give null, error throws an IllegalStateException with the missing-extra message.
        return (ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", StoryListScope::class.java)
            ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", ClipCollectionScope::class.java)
            ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", SingleStoryScope::class.java)
            ?: ViewFinder.getParcelableCompat(bundle, "ARG_SCOPE_ID", SingleClipScope::class.java)
            ?: error("Intent missing required extra: [scopeId] ARG_SCOPE_ID"))
    }
}
