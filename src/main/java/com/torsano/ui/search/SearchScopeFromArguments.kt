package com.torsano.ui.search

import app.ads2.StoryScope
import app.util.ViewFinder
import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope

class SearchScopeFromArguments(
    private val fragment: SearchFragment
): Function0<StoryScope> {

    /**
     * Reads the scope from the fragment arguments, trying each scope type in turn
     * and falling back to the default scope.
     */
    override fun invoke(): StoryScope {
        // requireArguments throws IllegalStateException when the fragment was created without
        // arguments.
        val args = fragment.requireArguments()
        // All three lookups read the same key. The first type that matches wins, and DEFAULT is
        // used when none does.
        return ViewFinder.getParcelableCompat(args, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: ViewFinder.getParcelableCompat(args, "ARG_SCOPE_ID", CategoryScope::class.java)
            ?: ViewFinder.getParcelableCompat(args, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: DefaultScope.DEFAULT
    }
}
