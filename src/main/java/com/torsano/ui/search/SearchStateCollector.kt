/*
 * Only non-empty inputs reach searchFlow, with the flags cleared first. Unlike
 * SearchFlagsResetter, the pending search is left in place.
 */
package com.torsano.ui.search

/**
 * Handles emitting state into [SearchFragment.searchFlow] and resetting related flags.
 */
class SearchStateCollector(private val fragment: SearchFragment) : suspend (SearchInput) -> Unit {
  override suspend operator fun invoke(state: SearchInput) {
    // For EMPTY, nothing changes: the flags and the last published input stay as they were.
    if (state != SearchInput.EMPTY) {
      fragment.viewModel.clipsLoading.value = false
      fragment.viewModel.storiesLoading.value = false
      fragment.viewModel.showStories.value = false
      fragment.viewModel.showClips.value = false
      fragment.searchFlow.value = state
    }
  }
}
