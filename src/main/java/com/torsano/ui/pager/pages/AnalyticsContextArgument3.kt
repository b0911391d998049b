/*
 * Reads the analytics context map from the fragment's arguments and yields null when the entry is
 * missing or is not a HashMap.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.NativeAdFragment
import app.util.ViewFinder

class AnalyticsContextArgument3(
    private val fragment: NativeAdFragment
): () -> HashMap<*, *>? {
    override fun invoke(): HashMap<*, *>? = ViewFinder.getSerializableCompat(fragment.requireArguments(), "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as? HashMap<*, *>
}
