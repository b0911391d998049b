/*
 * Fetches the HashMap stored under ARG_ANALYTICS_CONTEXT in the search fragment's arguments; any
 * non-HashMap value becomes null.
 */
package com.torsano.ui.search

import app.util.ViewFinder

class AnalyticsContextProvider(
  private val fragment: SearchFragment
) : () -> HashMap<*, *>? {
  override fun invoke(): HashMap<*, *>? =
    fragment.requireArguments().let {
      ViewFinder.getSerializableCompat(it, "ARG_ANALYTICS_CONTEXT", HashMap::class.java) as? HashMap<*, *>
    }
}
