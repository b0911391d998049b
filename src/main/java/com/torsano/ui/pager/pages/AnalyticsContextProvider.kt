package com.torsano.ui.pager.pages

import compat.ViewFinder
import app.pager.flow.StoryVideoPageFragment

class AnalyticsContextProvider(private val fragment: StoryVideoPageFragment) {
    operator fun invoke(): HashMap<*, *>? {
        // requireArguments throws if the fragment has no arguments.
        val arguments = fragment.requireArguments()
        val serializable = ViewFinder.getSerializable(
            arguments, "ARG_ANALYTICS_CONTEXT", HashMap::class.java
        )
        // Null when the key is absent or holds something other than a HashMap.
        return serializable as? HashMap<*, *>
    }
}
