/*
 * Reads the playcard fragment's analytics context from ARG_ANALYTICS_CONTEXT, returning it with
 * string keys, or null when it is absent or not a HashMap.
 */
package com.torsano.ui.pager.pages

import app.util.ViewFinder
import app.pager.flow.PlaycardFragment

class PlaycardAnalyticsContextArgument(private val fragment: PlaycardFragment) {

    operator fun invoke(): HashMap<String, Any>? {
        val last = fragment.requireArguments()
        val rawAny: Any? = ViewFinder.getSerializableCompat(last, "ARG_ANALYTICS_CONTEXT", HashMap::class.java)
        // Only the HashMap type is checked, not the entries.
        return if (rawAny is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            rawAny as HashMap<String, Any>
        } else {
            null
        }
    }
}
