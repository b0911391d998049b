/*
 * Reads the optional analytics map stored under ARG_ANALYTICS_CONTEXT in the fragment arguments,
 * or null when none is stored.
 */
package com.torsano.ui.home

import androidx.core.os.BundleCompat

class HomeAnalyticsContextReader(private val fragment: StorytellerHomeFragment) : () -> HashMap<*, *>? {
    override fun invoke(): HashMap<*, *>? {
        val arguments = fragment.requireArguments()
        val context = BundleCompat.getSerializable(arguments, "ARG_ANALYTICS_CONTEXT", HashMap::class.java)
        return context as? HashMap<*, *>
    }
}
