/*
 * Reads the analytics context from the fragment arguments and yields null when the entry is absent
 * or not a HashMap.
 */
package com.torsano.ui.pager.pages

import app.util.ViewFinder
import app.pager.flow.StoryPageFragment

internal class AnalyticsContextArgument(private val fragment: StoryPageFragment) : Function0<HashMap<*, *>?> {
  public override fun invoke(): HashMap<*, *>? {
    // requireArguments throws IllegalStateException if the fragment has no arguments bundle.
    val args = fragment.requireArguments()
    return ViewFinder.getSerializableCompat(bundle = args, key = "ARG_ANALYTICS_CONTEXT", clazz =
        HashMap::class.java) as? HashMap<*, *>
  }
}
