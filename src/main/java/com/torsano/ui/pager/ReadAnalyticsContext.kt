package com.torsano.ui.pager

import app.util.ViewFinder.getSerializableCompat
import java.util.HashMap

/**
 * Reads the analytics context passed in the activity's intent extras.
 */
class ReadAnalyticsContext(private val activity: StoryPagerActivity) : () -> HashMap<*, *>? {
    override fun invoke(): HashMap<*, *>? {
        val intent = activity.intent
        // No extras gives null. Otherwise the value under ARG_ANALYTICS_CONTEXT is read as a
        // HashMap.
        return if (intent.extras == null) null else getSerializableCompat(
            intent.extras!!,
            "ARG_ANALYTICS_CONTEXT",
            HashMap::class.java
        )
    }
}
