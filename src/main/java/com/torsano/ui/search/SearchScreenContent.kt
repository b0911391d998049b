/*
 * Bridges a SearchFragment into Compose. It collects the search view model's flows as Compose
 * state, packs them into one SearchUiState and renders SearchScreen with the fragment's theme,
 * delegates and player stores. User actions from SearchScreen go back through a
 * SearchActionHandler whose receiver is the fragment, so they reach SearchActionHandler.invoke.
 * Every emission from a collected flow recomposes this function and rebuilds the state object.
 */
package com.torsano.ui.search

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy

import com.torsano.ui.compose.search.SearchScreen

import app.event.SearchUiState

@Composable
fun SearchScreenContent(composeView: ComposeView, fragment: SearchFragment) {
    // The composition is disposed when the view tree's lifecycle is destroyed rather than when the
    // view detaches.
    composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
    // The query is collected with an empty initial value and converted to a String later for the
    // UI state.
    val query by fragment.searchViewModel.queryText.collectAsState("")
    val themeResolver = fragment.getSearchDependency()
    val theme = themeResolver.resolveTheme(fragment.requireContext())
    // Arity 1 with the fragment as the bound receiver. invoke never reads the name or signature
    // strings; it casts the receiver back to SearchFragment.
    val actionHandler = SearchActionHandler(
        1,
        fragment,
        SearchFragment::class.java,
        "handleSearchEvents",
        "handleSearchEvents(Lcom/torsano/ui/compose/search/SearchAction;)V",
        0,
    )
    // Each flag defaults to false until its flow emits, so the first frame shows no loading, error
    // or empty state.
    val isLoading = fragment.searchViewModel.isLoading.collectAsState(false).value
    val showClips = fragment.searchViewModel.showClips.collectAsState(false).value
    val showStories = fragment.searchViewModel.showStories.collectAsState(false).value
    val clipsLoading = fragment.searchViewModel.clipsLoading.collectAsState(false).value
    val isSearching = fragment.searchViewModel.isSearching.collectAsState(false).value
    val suggestions = fragment.searchViewModel.suggestions.collectAsState(emptyList()).value
    val queryText = query.toString()
    val showEmptyState = fragment.searchViewModel.showEmptyState.collectAsState(false).value
    val clipsError = fragment.searchViewModel.clipsError.collectAsState(false).value
    val storiesError = fragment.searchViewModel.storiesError.collectAsState(false).value
    val showErrorState = fragment.searchViewModel.showErrorState.collectAsState(false).value
    val hasMoreStories = fragment.searchViewModel.hasMoreStories.collectAsState(false).value
    val hasMoreClips = fragment.searchViewModel.hasMoreClips.collectAsState(false).value
    // searchFlow is collected without an initial value, so it must already hold a current value.
    val searchState = fragment.searchFlow.collectAsState().value
    val showSearchHistory = fragment.searchViewModel.showSearchHistory.collectAsState(false).value
    val showResults = fragment.searchViewModel.showResults.collectAsState(false).value
    val storiesRefreshing = fragment.searchViewModel.storiesRefreshing.collectAsState(false).value
    val clipsRefreshing = fragment.searchViewModel.clipsRefreshing.collectAsState(false).value
    val filtersApplied = fragment.searchViewModel.filtersApplied.collectAsState(false).value
    val storiesEmpty = fragment.searchViewModel.storiesEmpty.collectAsState(false).value
    val clipsEmpty = fragment.searchViewModel.clipsEmpty.collectAsState(false).value
    // Arguments are positional, so their order must match the SearchUiState constructor and not
    // the order of collection above. For example, showSearchHistory is collected later but passed
    // fifth.
    val uiState = SearchUiState(
        isLoading,
        showClips,
        showStories,
        clipsLoading,
        showSearchHistory,
        isSearching,
        suggestions,
        queryText,
        showEmptyState,
        clipsError,
        storiesError,
        showErrorState,
        hasMoreStories,
        hasMoreClips,
        showResults,
        searchState,
        storiesRefreshing,
        clipsRefreshing,
        filtersApplied,
        storiesEmpty,
        clipsEmpty,
    )
    // The lambda forwards each action to the handler; the handler's Unit result is ignored.
    SearchScreen(
        theme,
        { actionHandler(it) },
        uiState,
        fragment.searchViewModel,
        fragment.storiesDelegate,
        fragment.storiesPlayerStoreLazy.value,
        fragment.clipsDelegate,
        fragment.clipsPlayerStoreLazy.value,
    )
}
