/*
 * Reads the analytics context map stored in the fragment's arguments and returns null when the
 * entry is absent or is not a HashMap.
 */
package com.torsano.ui.pager.pages

import app.util.ViewFinder
import app.pager.flow.StoryVideoPageFragment

class AnalyticsContextProvider(private val fragment: StoryVideoPageFragment) {
    operator fun invoke(): HashMap<*, *>? {
        val arguments = fragment.requireArguments()
        val serializable = ViewFinder.getSerializableCompat(
            arguments, "ARG_ANALYTICS_CONTEXT", HashMap::class.java
        )
        return serializable as? HashMap<*, *>
    }
}
