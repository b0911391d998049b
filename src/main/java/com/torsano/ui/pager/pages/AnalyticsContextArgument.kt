package com.torsano.ui.pager.pages

import compat.ViewFinder
import app.pager.flow.StoryPageFragment

/**
 * A missing or non-HashMap entry yields null rather than an exception.
 */
internal class AnalyticsContextArgument(private val fragment: StoryPageFragment) : Function0<HashMap<*, *>?> {
  public override fun invoke(): HashMap<*, *>? {
    val args = fragment.requireArguments()
    return ViewFinder.getSerializable(args = args, key = "ARG_ANALYTICS_CONTEXT", valueType =
        HashMap::class.java) as? HashMap<*, *>
  }
}
