package app.event

import com.torsano.ui.search.SearchInput

/**
 * What the search screen shows, collected from the search view model's flows on each composition
 * (SearchScreenContent builds it positionally, in this order).
 */
data class SearchUiState(
    val isLoading: Boolean,
    val showClips: Boolean,
    val showStories: Boolean,
    val clipsLoading: Boolean,
    val showSearchHistory: Boolean,
    val isSearching: Boolean,
    val suggestions: List<String>,
    val queryText: String,
    val showEmptyState: Boolean,
    val clipsError: Boolean,
    val storiesError: Boolean,
    val showErrorState: Boolean,
    val hasMoreStories: Boolean,
    val hasMoreClips: Boolean,
    val showResults: Boolean,
    val searchState: SearchInput?,
    val storiesRefreshing: Boolean,
    val clipsRefreshing: Boolean,
    val filtersApplied: Boolean,
    /** A finished load of the stories / clips results found nothing (the list delegate sets them). */
    val storiesEmpty: Boolean = false,
    val clipsEmpty: Boolean = false,
) {
    /** No new search is submitted while one runs. */
    val isSearchActionDisabled: Boolean get() = isSearching

    val isClearButtonVisible: Boolean get() = queryText.isNotEmpty()

    /** The top bar's trailing control: the search button while a query is being written, the close icon over results. */
    val isSearchButtonVisible: Boolean get() = !showResults

    val isCloseButtonVisible: Boolean get() = showResults
}
