/*
 * Reads the required story scope from the activity's intent extras under ARG_SCOPE_ID. It tries
 * ClipsScope, CategoryScope, SearchScope and DefaultScope in that order.
 */
package com.torsano.ui.pager

import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import app.ads2.StoryScope
import androidx.core.content.IntentCompat

class IntentScopeIdProvider(private val activity: StoryPagerBaseActivity) : () -> StoryScope {
    override fun invoke(): StoryScope {
        val intent = activity.intent
        // Unlike ArgumentsScopeIdProvider, there is no default fallback: when no type matches, an
        // IllegalStateException is thrown.
        return IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java) ?:
            IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", CategoryScope::class.java) ?:
            IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java) ?:
            IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", DefaultScope::class.java) ?:
            throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
