package com.torsano.ui.search

import di.DependencyGraph
import app.interactions.Sink as InteractionHost
import interactions.SearchInteractor

/**
 * Runs once, on first access of the fragment's searchViewModel.
 */
internal class SearchViewModelProvider(
  private val fragment: SearchFragment
) : Function0<SearchInteractor> {

  override fun invoke(): SearchInteractor {
    val analyticsContext = fragment.analyticsContext.value
    // The interaction host comes from the component's backupScheduler; the cast throws if the type
    // differs.
    val host = (fragment.componentProvider.value as DependencyGraph).userActivityReporter.get() as InteractionHost
    return SearchInteractor(host, analyticsContext)
  }
}
