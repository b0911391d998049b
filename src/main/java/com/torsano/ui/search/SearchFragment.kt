/*
 * Hosts the search screen as a Compose view inside a fragment, wiring lazily read scope, story,
 * clip and analytics arguments to a SearchViewModel and a SearchInteractor that reports user
 * activity. onCreate fetches dependencies and restores the query and filter that
 * onSaveInstanceState stored under the same bundle key. onViewCreated records which screen opened
 * search and reports OPENED_SEARCH. It then collects the view model's dismiss, refresh and search
 * event flows for the life of the view. onDestroyView reports DISMISSED_SEARCH using closedReason,
 * and the companion create packs the scope, parcels and analytics context into fragment arguments.
 */
package com.torsano.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.torsano.feed.StoryCategoryLookup
import com.torsano.data.ClipsScope
import com.torsano.data.ScopeHandle
import com.torsano.data.SearchScope
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.SearchFrom
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.remote.dtos.ReadStatus
import di.DependencyGraph
import state.singleton.ViewModelFactory
import app.interactions.Sink
import interactions.SearchInteractor
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import app.ads2.StoryRepository
import app.ads2.StoryScope
import app.storyteller.SearchApiHolder
import app.storyteller.SearchDependencies
import app.search.SearchViewModel
import app.search.StorytellerListDelegate
import ui.theme.ThemeHolder
import app.di2.setFragmentArguments

class SearchFragment : Fragment() {

  /**
   * Assigned in onViewCreated from the activity window and the root view; reading it earlier
   * throws UninitializedPropertyAccessException.
   */
  internal lateinit var insetsController: WindowInsetsControllerCompat

  internal val scopeHandle = ScopeHandle(SearchFragment::class.java.simpleName)

  /**
   * onDestroyView sends whatever value this holds as dismissedReason, so any close path other than
   * the back button must assign it before the view is destroyed.
   */
  internal var closedReason: ClosedReason = ClosedReason.BACK_BUTTON_TAPPED

  /**
   * Each of these lazies runs its initializer once, on first access, and caches the result for the
   * fragment's lifetime.
   */
  internal val scope = lazy(SearchScopeFromArguments(this))
  internal val dataSourceManager = lazy(AppConfigProvider())
  internal val scopeManager = lazy(SharedInstanceGetter)
  private val storyParcelLazy = lazy(StoryParcelGetter(this))
  private val clipParcelLazy = lazy(ClipArgumentReader(this))
  internal val componentProvider = lazy(SearchModelCreator(this))

  private val sessionManager = lazy(ScopeManagerGetter(this))
  internal val analyticsContext = lazy(AnalyticsContextProvider(this))

  /**
   * Built on first access; the opened and dismissed reports both read this one instance, so they
   * carry the same origin, selection and clip arguments.
   */
  internal val searchAnalytics: SearchInteractor by lazy(SearchViewModelProvider(this))

  /**
   * Scoped to this fragment, so the same instance survives configuration changes while the
   * fragment is retained.
   */
  internal val viewModel: SearchViewModel by viewModels(factoryProducer = SearchFieldGetter(this))

  /** The screen's view model, as the search screen's composables and event handler name it. */
  internal val searchViewModel: SearchViewModel get() = viewModel

  internal val storiesDelegate = StorytellerListDelegate(this, 0)
  internal val clipsDelegate = StorytellerListDelegate(this, 1)
  internal val clipsPlayerStoreLazy = lazy(SearchClipsModelLambda(this))
  internal val storiesPlayerStoreLazy = lazy(StoriesDataModelFactory(this))

  internal val searchFlow: MutableStateFlow<SearchInput?> = MutableStateFlow(null)

  internal val viewModelFactory = ViewModelFactory(this, 7)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Dependencies come from the process-wide graph rather than from fragment arguments.
    val component = DependencyGraph.getInstance()
    searchApiHolder = component.searchApiHolder.get()
    val listProvider = component.searchDependencies.get()

    // Only a recreated fragment has saved state; if the key is absent, the view model keeps its
    // initial query and filter.
    if (savedInstanceState != null) {
      val viewModel = this.viewModel
      val restoredInput = savedInstanceState.getParcelable<SearchInput>("SAVED_STATE_SEARCH_INPUT")
      if (restoredInput != null) {
        viewModel.queryText.value = restoredInput.query
        viewModel.currentFilter.value = restoredInput.filter
      }
    }
  }

  /**
   * Assigned in onCreate, so it is available from onCreateView onward.
   */
  internal lateinit var searchApiHolder: SearchApiHolder

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View = ComposeView(requireContext()).apply {
    // The composable receives both the ComposeView and this fragment, so it can reach the view
    // model and the handlers below.
    setContent { SearchScreenContent(composeView = this, fragment = this@SearchFragment) }
  }

  /**
   * Selection and clipArgs are set only in onViewCreated under a SearchActivity host; under any
   * other host the story, page and clip fields of this report are null.
   */
  override fun onDestroyView() {
    val interactor = searchAnalytics
    val closeReason = closedReason
    val selection = interactor.selection
    val story = selection?.story
    val storyIndex = selection?.storyIndex
    val page = selection?.page
    val pageIndex = selection?.pageIndex
    val clip = interactor.clipArgs
    val playbackMode = PlaybackMode.LIST
    val from = interactor.searchFrom
    val selectedCategories = selection?.categories
    val isRead = selection?.isRead
    // Throws ClassCastException if the interactor's host is not a Sink.
    val activityLogger = interactor.host as Sink

    // Records that the search screen was dismissed
    activityLogger.report(
      StorytellerUserActivity(
        type = StorytellerUserActivity.EventType.DISMISSED_SEARCH,
        storyId = story?.id,
        storyIndex = storyIndex,
        storyTitle = story?.titles?.internal,
        storyDisplayTitle = story?.titles?.longDisplay,
        storyReadStatus = isRead?.let { read ->
          if (read) ReadStatus.READ.label else ReadStatus.UNREAD.label
        },
        storyPageCount = story?.pageCount,
        clipId = clip?.clipId,
        clipTitle = clip?.clipTitle,
        clipIndex = clip?.index,
        clipOwner = clip?.collectionId,
        clipIsPlaying = clip?.autoPlay,
        clipSourceId = clip?.sourceId,
        clipUserId = clip?.userId,
        pageId = page?.id,
        pageType = page?.type?.value,
        pageIndex = pageIndex,
        pageTitle = page?.title,
        pageHasAction = page?.hasAction,
        pageActionText = page?.action?.text,
        pageActionUrl = Sink.resolveActionUrl(page?.action?.url, page),
        actionId = clip?.token,
        searchFrom = from.serializedValue,
        playbackMode = playbackMode.mode,
        dismissedReason = closeReason.serializedValue,
        clipIsExpanded = clip?.showCategory ?: false,
        categories = story?.categoryNames ?: clip?.categories?.map { it.name },
        clipSource = clip?.sourceScreen,
        currentCategory = story?.let { StoryCategoryLookup.findCategory(it, selectedCategories) },
        categoryDetails = story?.categories ?: clip?.categories,
        origin = interactor.analyticsContext as HashMap<String, String>?
      )
    )
    // The report is built first, so it reads the interactor and closedReason while the view still
    // exists.
    super.onDestroyView()
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    // Written under the key that onCreate reads back, so a recreated screen reopens with the same
    // query and filter.
    outState.putParcelable("SAVED_STATE_SEARCH_INPUT", viewModel.currentSearchParams())
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Reading these forces the argument parcels to be decoded now, before the origin decides which
    // one to keep.
    val storyArgs = storyParcelLazy.value
    val clipArgs = clipParcelLazy.value

    // Initialize tracking origin and selection
    val host = activity
    // Only a SearchActivity host sets the origin, story or clip on the tracker; other hosts skip
    // this block entirely.
    if (host is SearchActivity) {
      val tracker = searchAnalytics
      val sourceStr = host.intent.getStringExtra("ARG_SEARCH_FROM")
      // An unknown extra, say one matching no serializedValue, and a missing extra both resolve to
      // INSTANCE_METHOD.
      val origin = if (sourceStr != null) {
        SearchFrom.entries.find { it.serializedValue == sourceStr }
          ?: SearchFrom.INSTANCE_METHOD
      } else {
        SearchFrom.INSTANCE_METHOD
      }

      val scopeVal = scope.value
      val pScope = (scopeVal as? ClipsScope)
        ?: (scopeVal as? SearchScope)

      tracker.searchFrom = origin
      // Clip arguments are kept only for CLIPS_PLAYER and the story selection only for
      // STORIES_PLAYER; any other origin keeps neither.
      when (origin) {
        SearchFrom.CLIPS_PLAYER -> tracker.clipArgs = clipArgs
        SearchFrom.STORIES_PLAYER -> tracker.selection = storyArgs
        else -> Unit
      }
    }

    insetsController = WindowInsetsControllerCompat(requireActivity().window, view)

    // Collected in the fragment's lifecycleScope with handlers that ignore every value, so
    // collection outlives each view.
    sessionManager.value.collectEvents(lifecycleScope, NoOpFunction, UnitLambda)

    // Same payload as the dismissal report, except that it carries no dismissedReason.
    val searchAnalysis = searchAnalytics
    val selection = searchAnalysis.selection
    val story = selection?.story
    val storyIndex = selection?.storyIndex
    val page = selection?.page
    val pageIndex = selection?.pageIndex
    val clip = searchAnalysis.clipArgs
    val playbackMode = PlaybackMode.LIST
    val from = searchAnalysis.searchFrom
    val selectedCategories = selection?.categories
    val isRead = selection?.isRead
    val activityLogger = searchAnalysis.host as Sink

    // Records that the search screen was opened
    activityLogger.report(
      StorytellerUserActivity(
        type = StorytellerUserActivity.EventType.OPENED_SEARCH,
        storyId = story?.id,
        storyIndex = storyIndex,
        storyTitle = story?.titles?.internal,
        storyDisplayTitle = story?.titles?.longDisplay,
        storyReadStatus = isRead?.let { read ->
          if (read) ReadStatus.READ.label else ReadStatus.UNREAD.label
        },
        storyPageCount = story?.pageCount,
        clipId = clip?.clipId,
        clipTitle = clip?.clipTitle,
        clipIndex = clip?.index,
        clipOwner = clip?.collectionId,
        clipIsPlaying = clip?.autoPlay,
        clipSourceId = clip?.sourceId,
        clipUserId = clip?.userId,
        pageId = page?.id,
        pageType = page?.type?.value,
        pageIndex = pageIndex,
        pageTitle = page?.title,
        pageHasAction = page?.hasAction,
        pageActionText = page?.action?.text,
        pageActionUrl = Sink.resolveActionUrl(page?.action?.url, page),
        actionId = clip?.token,
        searchFrom = from.serializedValue,
        playbackMode = playbackMode.mode,
        clipIsExpanded = clip?.showCategory ?: false,
        categories = story?.categoryNames ?: clip?.categories?.map { it.name },
        clipSource = clip?.sourceScreen,
        currentCategory = story?.let { StoryCategoryLookup.findCategory(it, selectedCategories) },
        categoryDetails = story?.categories ?: clip?.categories,
        origin = searchAnalysis.analyticsContext as HashMap<String, String>?
      )
    )

    // These collectors use the view lifecycle scope, so they are cancelled when the view is
    // destroyed and restarted with each new view.
    viewModel.dismissEvents
      .onEach(DispatchFlow(this))
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.refreshEvents
      .onEach(SearchFlagsResetter(this))
      .launchIn(viewLifecycleOwner.lifecycleScope)

    viewModel.searchEvents
      .onEach(SearchStateCollector(this))
      .launchIn(viewLifecycleOwner.lifecycleScope)
  }

  /** Retrieves theme holder */
  internal fun getSearchDependency(): ThemeHolder {
    // Throws ClassCastException unless observeStories returns a DependencyGraph for this scope.
    val client = DependencyGraph.getInstance().datasourceManager.get()
    return (client.observeStories(scope.value) as DependencyGraph)
      .themeHolder.get()
  }

  /** Reports the current filter state and hides the filters */
  internal fun clearPendingSearch() {
    // Values are captured before the filters are hidden, so the report describes the state the
    // user is leaving.
    val interactor = searchAnalytics
    val isSheetVisible = viewModel.showFilterSheet.value
    val lastSearched = viewModel.lastQuery.value
    val visibleText = viewModel.currentSearchParams().query
    val activeFilter = viewModel.currentFilter.value
    interactor.trackDismissedFilters(isSheetVisible, lastSearched, visibleText, activeFilter)
    // Hiding happens after reporting; reversing the order would report the state after the filters
    // were hidden.
    viewModel.showFilters.update { false }
  }

  @Keep
  companion object {
    /**
     * Either parcel and the analytics context may be null; all four values are stored as fragment
     * arguments under fixed keys.
     */
    internal fun create(
      scope: StoryScope,
      storyParcel: StorySelection?,
      clipParcel: ClipSearchArgs?,
      analyticsContext: HashMap<*, *>?
    ): SearchFragment = SearchFragment().apply {
      this.setFragmentArguments(
        "ARG_SCOPE_ID" to scope,
        "ARG_STORY_PARCEL" to storyParcel,
        "ARG_CLIP_PARCEL" to clipParcel,
        "ARG_ANALYTICS_CONTEXT" to analyticsContext
      )
    }
  }

}
