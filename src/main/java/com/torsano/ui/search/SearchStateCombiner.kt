/*
 * Maps a snapshot of ten combined flow values to one Boolean and emits it. On some paths it also
 * writes filter and refreshing state back to the view model.
 */
package com.torsano.ui.search

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update
import app.search.SearchViewModel

class SearchStateCombiner(
  private val viewModel: SearchViewModel
) : suspend (FlowCollector<Boolean>, Array<Any?>) -> Unit {
  override suspend fun invoke(collector: FlowCollector<Boolean>, values: Array<Any?>) {
    // Values are read by position, so the source flows must be combined in exactly this order with
    // these types, or a cast fails.
    val isRefreshing = values[0] as Boolean
    val searchResults = values[1] as List<String>
    val isSearchPerformed = values[2] as Boolean
    val isSearchActive = values[3] as Boolean
    val query = values[4] as CharSequence
    val isEmptyResponse = values[5] as Boolean
    val isAnyLoading = values[6] as Boolean
    val showErrorView = values[7] as Boolean
    val shouldShowFilter = values[8] as Boolean
    val isFetching = values[9] as Boolean

    // An error view wins over everything else. A pending filter flag is cleared and also yields
    // false.
    val shouldShow = when {
      showErrorView -> false
      shouldShowFilter -> {
        // Hide the filter sheet.
        viewModel.showFilters.value = false
        false
      }
      else -> {
        // Refreshing is flagged while the result list is empty.
        viewModel.isRefreshing.update { searchResults.isEmpty() }

        // Example: an active search with empty results, no search performed yet, query "cat" and
        // no fetch in progress yields true.
        if (isSearchActive) {
          searchResults.isEmpty() &&
            !isSearchPerformed &&
            query.isNotEmpty() &&
            !isFetching
        } else {
          // This isRefreshing comes from the snapshot in values[0], not from the view model update
          // just above.
          isRefreshing &&
            !isEmptyResponse &&
            !isAnyLoading
        }
      }
    }

    collector.emit(shouldShow)
  }
}
