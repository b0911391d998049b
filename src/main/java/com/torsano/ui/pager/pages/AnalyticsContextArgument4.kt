/*
 * Reads the analytics context map from the fragment's arguments under the ARG_ANALYTICS_CONTEXT
 * key each time it is invoked.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryEngagementFragment
import app.util.ViewFinder
import java.util.HashMap

internal class AnalyticsContextArgument4(
    private val fragment: StoryEngagementFragment
) : Function0<HashMap<*, *>?> {
    override fun invoke(): HashMap<*, *>? {
        // requireArguments throws if the fragment has no arguments bundle.
        val args = fragment.requireArguments()
        // The as? cast turns a missing or non-HashMap result into null instead of throwing.
        return ViewFinder.getSerializableCompat(
            args,
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        ) as? HashMap<*, *>
    }
}
