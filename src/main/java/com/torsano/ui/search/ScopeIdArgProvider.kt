/*
 * Resolves the activity's required StoryScope from the intent's scope extra, trying each concrete
 * scope class in turn.
 */
package com.torsano.ui.search

import com.torsano.data.CategoryScope
import com.torsano.data.ClipsScope
import com.torsano.data.SearchScope
import com.torsano.data.DefaultScope
import androidx.core.content.IntentCompat
import app.ads2.StoryScope

/**
 * Reads the required scope id from the intent, trying each [StoryScope] subtype in turn.
 */
internal class ScopeIdArgProvider(private val activity: SearchActivity) : () -> StoryScope {

    override fun invoke(): StoryScope {
        val intent = activity.intent
        // Each lookup asks for one specific class, so this order decides which class is tried
        // first; when none yields a value the call throws rather than returning null.
        return IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", CategoryScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", ClipsScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", SearchScope::class.java)
            ?: IntentCompat.getParcelableExtra(intent, "ARG_SCOPE_ID", DefaultScope::class.java)
            ?: throw IllegalStateException("Intent missing required extra: [scopeId] ARG_SCOPE_ID")
    }
}
