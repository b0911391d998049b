/*
 * Builds the fragment's SearchInteractor on first access, pairing its analytics context with the
 * activity reporter taken from the component provider.
 */
package com.torsano.ui.search

import di.DependencyGraph
import app.interactions.Sink
import interactions.SearchInteractor

internal class SearchViewModelProvider(
  private val fragment: SearchFragment
) : Function0<SearchInteractor> {

  override fun invoke(): SearchInteractor {
    val analyticsContext = fragment.analyticsContext.value
    val host = (fragment.componentProvider.value as DependencyGraph).userActivityReporter.get() as Sink
    return SearchInteractor(host, analyticsContext)
  }
}
