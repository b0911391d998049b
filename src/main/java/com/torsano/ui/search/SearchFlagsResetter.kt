/*
 * Handles a Unit event by clearing the clip and story loading and visibility flags on the view
 * model, and then clearing the fragment's pending search.
 */
package com.torsano.ui.search

class SearchFlagsResetter (private val fragment: SearchFragment) : suspend (Unit) -> Unit {
  override suspend operator fun invoke(event: Unit) {
    fragment.viewModel.clipsLoading.value = false
    fragment.viewModel.storiesLoading.value = false
    fragment.viewModel.showStories.value = false
    fragment.viewModel.showClips.value = false
    fragment.clearPendingSearch()
  }
}
