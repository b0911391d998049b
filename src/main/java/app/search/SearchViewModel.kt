/*
 * Holds the search screen's state in StateFlows and SharedFlows and builds combined UI flows from
 * them. Text reaches a SearchJobRestarter in two ways. Typed text in queryText arrives after a 500
 * ms debounce, and queryChanges arrives at once. Filter changes go to SearchInputEmitter, and
 * loading changes go to SearchEmptyStateUpdater. The init block launches all of these in
 * viewModelScope, so they run until the view model is cleared. selectSuggestion runs a search for
 * a picked suggestion: it sets the text, cancels the held job, sends a submit event and pushes
 * fresh parameters onto searchEvents.
 */
package app.search

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.storyteller.SearchApiHolder
import com.torsano.ui.common.DebounceTimeout
import com.torsano.ui.common.FlowCollectRoutine
import com.torsano.ui.search.SearchLoadingCombiner
import com.torsano.ui.search.SearchUiStateCombiner
import com.torsano.ui.search.EmptyListPredicate
import com.torsano.ui.search.SearchHistoryCombiner
import com.torsano.ui.search.SearchEmptyStateUpdater
import com.torsano.ui.search.SearchEnabledCombiner
import com.torsano.ui.search.SearchFilter
import com.torsano.ui.search.SearchInput
import com.torsano.ui.search.SearchInputEmitter
import com.torsano.ui.search.SearchJobRestarter
import com.torsano.ui.search.SearchStateCombiner
import com.torsano.ui.search.SearchVisibilityCombiner
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

class SearchViewModel(
    val suggestionSource: SearchApiHolder
) : ViewModel() {
    companion object

    /**
     * selectSuggestion cancels whatever job is held here, but nothing in this class assigns it.
     */
    var searchJob: Job? = null

    val queryText = MutableStateFlow<CharSequence>("")
    val hasFocus = MutableStateFlow(false)
    val suggestions = MutableStateFlow<List<String>>(emptyList())
    val searchActive = MutableStateFlow(false)
    /**
     * Starts as null, and selectedFlow turns any non-null value into true.
     */
    val selectedSuggestion = MutableStateFlow<Boolean?>(null)

    val showStories = MutableStateFlow(false)
    val storiesLoading = MutableStateFlow(false)
    val showClips = MutableStateFlow(false)
    val clipsLoading = MutableStateFlow(false)
    val showFilters = MutableStateFlow(false)

    val isLoading = MutableStateFlow(false)
    val showFilterSheet = MutableStateFlow(false)
    val lastQuery = MutableStateFlow("")
    val isRefreshing = MutableStateFlow(false)

    /**
     * Records the last suggestion passed to selectSuggestion.
     */
    var selectedSuggestionText: CharSequence = ""

    // What the search screen shows beside the suggestions: its event handler and the result lists
    // set these.
    val isSearching = MutableStateFlow(false)
    val showSearchHistory = MutableStateFlow(false)
    val showResults = MutableStateFlow(false)
    val hasResults = MutableStateFlow<Boolean?>(null)
    val storiesEmpty = MutableStateFlow(false)
    val clipsEmpty = MutableStateFlow(false)
    val storiesError = MutableStateFlow(false)
    val clipsError = MutableStateFlow(false)
    val showEmptyState = MutableStateFlow(false)
    val showErrorState = MutableStateFlow(false)
    val hasMoreStories = MutableStateFlow(false)
    val hasMoreClips = MutableStateFlow(false)
    val storiesRefreshing = MutableStateFlow(false)
    val clipsRefreshing = MutableStateFlow(false)
    val filtersApplied = MutableStateFlow(false)

    /** A query to load suggestions for at once (cleared or picked text), without the typing debounce. */
    val queryChanges = MutableSharedFlow<CharSequence>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * With replay 1, a collector that subscribes late still gets the latest search input. Because
     * DROP_OLDEST replaces that value, tryEmit never fails.
     */
    val searchEvents = MutableSharedFlow<SearchInput>(
        replay = 1,
        extraBufferCapacity = 0,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    // The numeric argument selects the operation the flow class applies.
    val queryFlow = queryText.map { it.toString() }
    val filterActive = MutableStateFlow(false)
    val selectedFlow = selectedSuggestion.map { it != null }
    val combinedState = combine(
        searchActive, selectedSuggestion, hasFocus, SearchEnabledCombiner()::invoke
    )
    /**
     * Repeated equal values are dropped here, so the flows built on suggestionsFlow do not rerun
     * for them.
     */
    val suggestionsFlow = combinedState.distinctUntilChanged()

    val filteredSuggestions = combine(
        filterActive, suggestions, EmptyListPredicate<String>()::invoke
    )

    private val loadingCombined = combine(
        storiesLoading, clipsLoading, SearchLoadingCombiner()::invoke
    )
    /**
     * This combines ten flows. It emits nothing until each one has produced a value, and after
     * that any change reruns SearchStateCombiner with the latest value of all ten.
     */
    val resultsState = combineTransform(
        *arrayOf<Flow<*>>(
            loadingCombined, suggestions, filterActive, suggestionsFlow,
            queryText, showClips, showStories, searchActive, showFilters, hasFocus
        ),
        transform = SearchStateCombiner(this)
    )

    val resultsFlow = run {
        val visibility = combine(
            selectedSuggestion,
            hasFocus,
            showFilters,
            suggestionsFlow,
            SearchVisibilityCombiner()::invoke
        )
        // flow {} is cold, so each collector of resultsFlow starts its own collection of the
        // debounced visibility flow.
        flow { FlowCollectRoutine(visibility.debounce(DebounceTimeout(200L)), this) }
    }
    val resultsFlowLatest = resultsFlow.distinctUntilChanged()

    val historyFlow = combine(
        searchActive, filteredSuggestions, SearchHistoryCombiner()::invoke
    )
    /**
     * A value passes only after 100 ms with no newer value.
     */
    val debouncedQuery = historyFlow.debounce(100)

    /**
     * Builds the combined screen state from the results state, the deduplicated suggestion state
     * and the deduplicated visibility result.
     */
    val uiState = combine(
        resultsState, suggestionsFlow, resultsFlowLatest, SearchUiStateCombiner()::invoke
    )

    /**
     * These one-shot events have no replay, so an event sent while no one collects is lost. The
     * single extra slot with DROP_OLDEST keeps only the newest pending event and lets tryEmit
     * always succeed.
     */
    val openStoryEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val submitEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /**
     * A clear becomes a request to take focus in focusEvents.
     */
    val clearEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    /** The search field's focus requests: a submit drops the focus, a clear takes it back. */
    val focusEvents = merge(submitEvents.map { false }, clearEvents.map { true })

    val currentFilter = MutableStateFlow(SearchFilter())
    val dismissEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val refreshEvents = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    init {
        // A burst of keystrokes leads to one call after the last keystroke. For example, typing
        // "cat" within 500 ms gives one call with "cat". The first empty text also reaches this
        // collector once, 500 ms after start.
        queryText.debounce(500).onEach(SearchJobRestarter(this)::invoke)
            .launchIn(viewModelScope)

        queryChanges.onEach(SearchJobRestarter(this)::invoke)
            .launchIn(viewModelScope)

        // currentFilter gives its first value right away, so SearchInputEmitter runs once at start
        // and again on every filter change.
        currentFilter.onEach(SearchInputEmitter(this)::invoke)
            .launchIn(viewModelScope)

        loadingCombined.onEach(SearchEmptyStateUpdater(this)::invoke)
            .launchIn(viewModelScope)
    }

    /**
     * A snapshot of the current text and filter, read at call time.
     */
    fun currentSearchParams() = SearchInput(
        queryText.value.toString(),
        currentFilter.value,
        false
    )

    fun selectSuggestion(suggestion: CharSequence) {
        // StateFlow ignores a value equal to the current text. A new value also reaches the 500 ms
        // debounced collector launched in init.
        queryText.value = suggestion
        searchJob?.cancel()
        // A submit becomes focus false in focusEvents, which asks the field to drop its focus.
        submitEvents.tryEmit(Unit)
        selectedSuggestion.value = null
        searchActive.value = true

        selectedSuggestionText = suggestion
        // The parameters are read after queryText is set, so they carry the picked suggestion.
        searchEvents.tryEmit(currentSearchParams())
    }
}
