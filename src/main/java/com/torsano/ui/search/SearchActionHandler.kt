/*
 * Routes search-screen UI events to the SearchFragment held as the bound receiver and to its view
 * model. invoke casts the argument to UiEvent and a single when dispatches on singleton events or
 * event types. Most branches only set view-model state flags. The filter branch also reports a
 * StorytellerUserActivity to the analytics host before it opens a SearchFilterDialog. Query state
 * moves through queryText, lastQuery, selectedSuggestionText and queryChanges. Searching again for
 * the already selected text reuses the existing results instead of calling selectSuggestion.
 */
package com.torsano.ui.search

import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.viewModelScope

import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.dtos.ReadStatus

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import app.interactions.Sink
import com.torsano.feed.StoryCategoryLookup as StoryCategories
import app.di2.setFragmentArguments as withArguments
import app.search.SearchFilterDialog
import app.event.NoArgEvents
import app.event.OnFocusChanged
import app.event.OnSearchTriggered
import searchui.QueryChanged
import searchui.SearchSubmitted
import searchui.SuggestionSelected
import app.event.UiEvent

/**
 * Bound reference to the fragment's search event handler; the bound receiver is the [SearchFragment].
 */
class SearchActionHandler(
    arity: Int,
    target: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, target, owner, name, signature, flags), Function1<Any?, Any?> {

    /**
     * Both casts throw ClassCastException if the argument is not a UiEvent or the receiver is not
     * a SearchFragment. An event that matches no branch does nothing and still returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        val event = p1 as UiEvent
        val fragment = receiver as SearchFragment
        val viewModel = fragment.viewModel

        when (event) {
            // The close reason is set first, so it is already in place when the activity's back
            // handling runs.
            NoArgEvents.firstSingleton -> {
                fragment.closedReason = ClosedReason.BACK_BUTTON_TAPPED
                fragment.requireActivity().onBackPressed()
            }
            // Resets the screen to an empty query. It hides history and results, clears the text,
            // sets hasResults to null, cancels any running fetch job and emits an empty string to
            // queryChanges.
            NoArgEvents.secondSingleton -> {
                viewModel.showSearchHistory.value = false
                viewModel.showResults.value = false
                viewModel.showSearchHistory.value = false
                viewModel.queryText.update { "" }
                viewModel.hasResults.value = null
                viewModel.searchJob?.cancel()
                viewModel.queryChanges.tryEmit("")
            }
            NoArgEvents.thirdSingleton -> {
                // The lookup uses the same "filters" tag the dialog is shown with below. While
                // that dialog is attached, another event neither reports analytics nor opens a
                // second dialog.
                if (fragment.childFragmentManager.findFragmentByTag("filters") == null) {
                    val analytics = fragment.searchAnalytics
                    // showFilterSheet is set to true on a newly submitted query and to false on a
                    // triggered search with suggestions, and it is reported here as isSuggestion.
                    val isSuggestion = viewModel.showFilterSheet.value
                    val initialInput = viewModel.lastQuery.value
                    val searchTerm = viewModel.currentSearchParams().query
                    val searchFilter = viewModel.currentFilter.value
                    val selection = analytics.selection
                    val story = selection?.story
                    val storyIndex = selection?.storyIndex
                    val page = selection?.page
                    val pageIndex = selection?.pageIndex
                    // Playback mode is always reported as LIST for this event.
                    val playbackMode = PlaybackMode.LIST
                    val searchFrom = analytics.searchFrom
                    val selectionCategories = selection?.categories
                    val isRead = selection?.isRead
                    val tracker = analytics.host

                    // Story data wins; the list context is the fallback for categories
                    val categoryNames = story?.categoryNames ?: analytics.clipArgs?.categories?.map { it.name }
                    val category = story?.let { StoryCategories.findCategory(it, selectionCategories) }
                    // Null when no story is selected; otherwise true maps to the READ label and
                    // false to UNREAD.
                    val readStatus = isRead?.let { (if (it) ReadStatus.READ else ReadStatus.UNREAD).label }

                    // Story and page fields are null-propagated from the optional selection, so
                    // with no selection only the search fields, the clipArgs category fallbacks
                    // and the session id are filled. The filter string joins two pairs with &: for
                    // serialized values x and y it reads contentType=x&datePosted=y.
                    val activity = StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.OPENED_FILTERS,
                        storyId = story?.id,
                        storyIndex = storyIndex,
                        storyTitle = story?.titles?.internal,
                        storyDisplayTitle = story?.titles?.longDisplay,
                        storyReadStatus = readStatus,
                        storyPageCount = story?.pageCount,
                        pageId = page?.id,
                        pageType = page?.type?.value,
                        pageIndex = pageIndex,
                        pageTitle = page?.title,
                        pageHasAction = page?.hasAction,
                        pageActionType = page?.action?.type?.value,
                        pageActionUrl = Sink.resolveActionUrl(page?.action?.url, page),
                        pageActionText = page?.action?.text,
                        searchFrom = searchFrom.serializedValue,
                        searchTerm = searchTerm,
                        searchSort = searchFilter.sortOrder.serializedValue,
                        searchFilter = "contentType=" + searchFilter.contentType.serializedValue +
                            "&datePosted=" + searchFilter.datePosted.value,
                        initialInput = initialInput,
                        isSuggestion = isSuggestion,
                        playbackMode = playbackMode.mode,
                        categories = categoryNames,
                        currentCategory = category,
                        categoryDetails = story?.categories ?: analytics.clipArgs?.categories,
                        searchSessionId = analytics.searchSessionId,
                    )
                    tracker.report(activity)

                    // Results are hidden before the dialog opens. The dialog gets the fragment's
                    // current scope value under ARG_SCOPE_ID.
                    viewModel.showResults.value = false
                    val scope = fragment.scope.value
                    val dialog: DialogFragment = SearchFilterDialog()
                    dialog.withArguments("ARG_SCOPE_ID" to scope)
                    dialog.show(fragment.childFragmentManager, "filters")
                }
            }
            is OnSearchTriggered -> {
                // History and both empty flags are cleared on every trigger, even when the query
                // is empty and nothing else follows.
                viewModel.showSearchHistory.value = false
                viewModel.storiesEmpty.value = false
                viewModel.clipsEmpty.value = false
                // With noSuggestions, the results panel opens and both error flags are reset.
                // Otherwise results and the filter sheet stay hidden.
                if (viewModel.currentSearchParams().query.isNotEmpty()) {
                    val searchTerm = viewModel.currentSearchParams().query
                    viewModel.lastQuery.value = searchTerm
                    if (event.noSuggestions) {
                        viewModel.showResults.value = true
                        viewModel.storiesError.value = false
                        viewModel.clipsError.value = false
                    } else {
                        viewModel.showResults.value = false
                        viewModel.showFilterSheet.value = false
                    }
                    val queryText = viewModel.queryText
                    // A new search starts only when queryText is non-blank and differs from
                    // selectedSuggestionText. For example, queryText "cats" with "cats" already
                    // selected takes the else branch, which re-shows results and emits a refresh.
                    if (!queryText.value.isBlank() && viewModel.selectedSuggestionText != queryText.value) {
                        viewModel.selectSuggestion(queryText.value)
                    } else {
                        // Same query as before: show the existing results again
                        viewModel.isSearching.value = false
                        viewModel.hasResults.value = true
                        viewModel.hasFocus.value = false
                        viewModel.refreshEvents.tryEmit(Unit)
                    }
                    // Runs after either path whenever the query was non-empty.
                    fragment.clearPendingSearch()
                }
            }
            // Hides the on-screen keyboard through the fragment's insets controller.
            NoArgEvents.fourthSingleton -> fragment.insetsController.hide(WindowInsetsCompat.Type.ime())
            is QueryChanged -> {
                // Each query change hides results and replaces queryText; no search starts here.
                viewModel.showResults.value = false
                viewModel.queryText.update { event.query }
            }
            is SuggestionSelected -> {
                fragment.searchAnalytics.trackInput(event.input)
                val suggestion = event.suggestion
                val queryText = viewModel.queryText
                // lastQuery is captured before queryText is overwritten, so it keeps the text
                // typed before the pick, for example "ca" when "cats" is chosen.
                viewModel.lastQuery.value = queryText.value.toString()
                queryText.value = suggestion
                viewModel.queryChanges.tryEmit(suggestion)
            }
            is SearchSubmitted -> {
                val query = event.query
                // Submitting the already selected text reuses the existing results instead of
                // searching again.
                if (viewModel.selectedSuggestionText == query) {
                    // Same query as before: show the existing results again
                    viewModel.isSearching.value = false
                    viewModel.hasResults.value = true
                    viewModel.hasFocus.value = false
                    viewModel.refreshEvents.tryEmit(Unit)
                } else {
                    // lastQuery takes the current queryText, which can differ from the submitted
                    // query. Analytics record that typed input along with the submitted query, and
                    // then selectSuggestion starts the search.
                    viewModel.lastQuery.value = viewModel.queryText.value.toString()
                    viewModel.showFilterSheet.value = true
                    fragment.searchAnalytics.trackInput(viewModel.lastQuery.value)
                    fragment.searchAnalytics.trackSearch(
                        true,
                        event.suggestionName,
                        query,
                        viewModel.currentFilter.value,
                    )
                    viewModel.selectSuggestion(query)
                }
            }
            is OnFocusChanged -> {
                val focused = event.focused
                // On gaining focus, a fetch for the current text is launched in viewModelScope.
                // The previous searchJob is cancelled only after the new job is launched and is
                // then replaced, so only the newest job stays referenced. Losing focus launches
                // nothing and leaves a running job alone.
                if (focused) {
                    val query = viewModel.queryText.value
                    val job = viewModel.viewModelScope.launch { SearchQueryFetcher(viewModel, query).fetch() }
                    viewModel.searchJob?.cancel()
                    viewModel.searchJob = job
                }
                // History is hidden both when focus is gained and when it is lost.
                viewModel.showSearchHistory.value = false
                viewModel.hasFocus.value = focused
            }
        }
        // Function1 must return a value, so Unit is returned explicitly.
        return Unit
    }
}
