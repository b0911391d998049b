/*
 * Reads the analytics context map stored under ARG_ANALYTICS_CONTEXT in the fragment arguments,
 * returning it with string keys, or null when it is absent or not a HashMap.
 */
package com.torsano.ui.pager.pages

import android.os.Bundle
import app.util.ViewFinder
import app.pager.flow.PageFragment

class AnalyticsContextArgumentAlt(private val fragment: PageFragment) : () -> HashMap<String, Any>? {
    override operator fun invoke(): HashMap<String, Any>? {
        val last: Bundle = fragment.requireArguments()
        val raw: Any? = ViewFinder.getSerializableCompat(last, "ARG_ANALYTICS_CONTEXT", HashMap::class.java)
        // Only the HashMap type is checked; key and value types are not.
        return if (raw is HashMap<*, *>) {
            @Suppress("UNCHECKED_CAST")
            raw as HashMap<String, Any>
        } else {
            null
        }
    }
}
