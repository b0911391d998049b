/*
 * Holds the feed's filter state (categories, list mode, search input), turns it into reloads of a
 * stories repository whose results are pushed into StoriesDataModel, and opens the story pager
 * activity for a chosen story or page. startReload launches reloadDataSource on an IO-dispatcher
 * scope and cancels the previous fetch. reloadDataSource picks a refresh call from
 * listModeEnabled, categories and searchState, then feeds the stories, together with read pages
 * and quiz answers from the status store, into the model. enterStory reads that model to resolve
 * the starting story and page, sets the active story and pages, and starts the pager activity with
 * scope and playback extras. collectEvents merges pager and repository event flows into one job
 * that replaces the previous one.
 */
package app.ads2

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import app.ads.usecase.AdsCleaner
import app.ads.usecase.BetweenPagesAdsChecker
import app.ads.usecase.PageAdUseCase
import app.ads.usecase.PagesAdsMergeHolder
import app.ads.usecase.RemoveNativeAdPageUseCase
import app.ads.usecase.StoriesAdsMergeHolder
import app.ads.usecase.StoryAdUseCase
import app.ads.usecase.StoryAdsFilter
import app.ads.usecase.getInitialPage
import app.di2.EventFlow
import app.di2.FetchEventEmitter
import app.di2.NumberUtils.isTablet
import app.di2.OnPagerCleared
import app.di2.StoryEvent
import app.logging2.Logger2
import app.settings.SettingsRepository2
import app.stories.InMemoryUserStatusStore
import app.stories.StatusRepository
import app.stories.StoriesRepository
import app.storyteller.support.MediaLoadingListener
import com.torsano.LoadingError
import com.torsano.LoadingStarted
import com.torsano.data.CategoryScope
import com.torsano.data.CreateDatasourceComponentsLambda
import com.torsano.data.ClipsScope
import com.torsano.data.DefaultScope
import com.torsano.data.SearchScope
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerError
import com.torsano.domain.entities.pages.Page
import com.torsano.feed.StoryAutoReloadConfig
import com.torsano.ui.list.ListCompanionHolder
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.theme.ThemeHolder

class StorytellerDataSource(
    private val storyRepoDelegate: FetchEventEmitter,
    val storyPagerActivityDelegate: EventFlow,
    private val statusRepo: StatusRepository,
    val loggingService: Logger2,
    val storyService: StoriesRepository,
    val themeHolder: ThemeHolder,
    val storiesDataModel: StoriesDataModel,
    val storiesNavigator: StoryNavigator,
    val loadAdsBetweenPagesUseCase: PageAdUseCase,
    val loadAdsBetweenStoriesUseCase: StoryAdUseCase,
    val updateStoriesWithAdsUseCase: StoriesAdsMergeHolder,
    val updatePagesWithAdsUseCase: PagesAdsMergeHolder,
    val shouldRequestAdForStoryUseCase: StoryAdsFilter,
    val shouldRequestAdForPageUseCase: BetweenPagesAdsChecker,
    removeNativeAdPageUseCase: RemoveNativeAdPageUseCase,
    val settingsRepository: SettingsRepository2,
    val betweenStoryPagesAdsCounter: TextState,
    val cleanStoriesAdsUseCase: AdsCleaner,
    val adsCachedStorage: AdsBetweenLoader
) {

    /**
     * IO dispatcher on which dataSourceScope runs fetches and, by default, event collection.
     */
    val dispatcher = Dispatchers.IO
    /**
     * Despite its name this holds the Main dispatcher; lazyStoryStates builds its scope on it.
     */
    val backgroundScope = Dispatchers.Main
    /**
     * Rewritten by every reloadDataSource call and passed on as sortStoriesByDefault.
     */
    private var isInitialLoad = true
    /**
     * Emitted at the start of each reload; with no replay or buffer, emit suspends until current
     * subscribers take it and is dropped when there are none.
     */
    val refreshEvents = MutableSharedFlow<Unit>()
    /**
     * Created on first access by startReload, collectEvents or toString; the SupervisorJob keeps
     * one failed child from cancelling the other fetches and collectors.
     */
    val dataSourceScope = lazy { CoroutineScope(dispatcher + SupervisorJob()) }
    private val lazyStoryStates = lazy { CoroutineScope(backgroundScope + SupervisorJob()) }
    val storyStates = lazy(CreateDatasourceComponentsLambda(this))
    /**
     * Uses list equality, so ["a","b"] replaced by ["a","b"] keeps the stories, while ["b","a"]
     * clears them; the field is assigned in both cases.
     */
    var categories: List<String> = emptyList()
        set(value) {
            // Clear the loaded stories when the categories change
            if (value != field) {
                // The cleared feed keeps the model's current sortByDefault and falls back to the
                // default auto-reload config.
                storiesDataModel.feedStories(
                    aStoryList = emptyList(),
                    sortStoriesByDefault = storiesDataModel.sortByDefault,
                    aReadPages = emptySet(),
                    aPollVotes = emptySet(),
                    selectedAnswers = emptyMap(),
                    autoReloadConfig = StoryAutoReloadConfig.DEFAULT
                )
            }
            field = value
        }
    var listModeEnabled = false
    var searchState: SearchInput? = null

    /**
     * Most recent reload job, read and replaced only inside the synchronized block of startReload.
     */
    private var fetchJob: Job? = null
    /**
     * Starts as a bare Job so the first collectEvents call has something to cancel.
     */
    var reloadJob: Job = Job()

    fun startReload(
        feedId: String? = null,
        storyId: String? = null,
        pageId: String? = null,
        forceRefresh: Boolean = false,
        onComplete: suspend (Boolean) -> Unit
    ) {
        // The lock makes launch, cancel and assign one step across threads, so each call cancels
        // exactly the job before it; the new reload starts before the old one is cancelled, so
        // both may run briefly.
        synchronized(this) {
            val newJob = dataSourceScope.value.launch {
                reloadDataSource(
                    forceRefresh = forceRefresh,
                    feedId = feedId,
                    storyId = storyId,
                    pageId = pageId,
                    onComplete = { onComplete(it) }
                )
            }
            fetchJob?.cancel()
            fetchJob = newJob
        }
    }

    fun enterStory(
        context: Context,
        scope: StoryScope,
        initialStoryId: String? = null,
        initialPageId: String? = null,
        filterRead: Boolean,
        enterWithFirstPage: Boolean = false,
        playbackMode: PlaybackMode,
        animated: Boolean = true,
        isInSearch: Boolean,
        listener: MediaLoadingListener,
        openedReason: OpenedReason,
        analyticsContext: HashMap<String, Any?>?
    ): Boolean {
        val page = initialPageId?.let { storiesDataModel.findPage(it) }
        // Precedence is page id, then story id, then the first pager story when enterWithFirstPage
        // is set; a page id that is not found gives null even if a story id was also passed.
        val (initialStory, initialPage) = if (initialPageId != null) {
            if (page != null) {
                // A quiz page is swapped for its quiz's first page in its story, so the quiz starts
                // at its first question. If that story is not found, the page becomes null, but
                // the story id is still used.
                val initialPageValue = if (page.isQuiz) {
                    // check the rest of the pages
                    val story = storiesDataModel.findStory(page.storyId)
                    // Returns the first quiz page of that quiz in story order, which may be the
                    // given page itself.
                    val pollPage = story?.pages?.firstOrNull {
                        it.isQuiz && it.engagementData.quiz.quizId == page.engagementData.quiz.quizId
                    }
                    pollPage?.id
                } else {
                    page.id
                }
                page.storyId to initialPageValue
            } else {
                null to null
            }
        } else if (initialStoryId != null) {
            // A story id is kept only if the model knows that story.
            val story = storiesDataModel.findStory(initialStoryId)
            story?.id to null
        } else if (enterWithFirstPage) {
            // Reads pagerStories as left by the previous entry, before it is rebuilt below.
            val story = storiesDataModel.pagerStories.value.firstOrNull()
            story?.id to null
        } else {
            null to null
        }

        // Without a resolved story no activity starts and the caller gets false.
        return if (initialStory == null) {
            listener.onEvent(LoadingError(StorytellerError.ContentNotFoundError))
            false
        } else {
            // Rebuilds the pager list from storyItems in their order, discarding any filtering
            // from an earlier entry.
            storiesDataModel.pagerStories.update {
                val order = storiesDataModel.storyItems.value.map { it.story }
                 order
            }
            // Precondition for the find below: the initial story must survive this filter,
            // otherwise error() throws IllegalStateException.
            if (filterRead) {
                storiesDataModel.pagerStories.update {
                    val notRead = it.filter { storiesDataModel.isStoryRead(it).not() }
                    notRead
                }
            }
            // Membership in storiesData decides between opening the pager and reporting a missing
            // story.
            if (storiesDataModel.storiesData.containsKey(initialStory)) {
                val story = storiesDataModel.pagerStories.value.find { it.id == initialStory } ?: error("enterStory could not find story to enter storyId=$initialStory")
                storiesDataModel.changeActiveStory(story = story, ready = false)
                // Every loaded story, not only the entered one, gets its starting page from
                // getInitialPage using read pages, quiz page mappings and answered quiz ids.
                storiesDataModel.storiesData.values.forEach { model ->
                    storiesDataModel.changeActivePage(
                        page = getInitialPage(
                            story = model.story,
                            readPages = storiesDataModel.readPageIds,
                            quizToPages = storiesDataModel.quizData.mapValues {
                                it.value.pagesFromQuiz
                            },
                            answeredQuestions = storiesDataModel.getAnsweredQuizAnswerIds()
                        )
                    )
                }
                // An explicit page overrides the computed one only for the active story and only
                // if getPage finds it there; otherwise the computed page stays.
                initialPage?.let { page ->
                    val currentStory = storiesDataModel.activeStory.value ?: error("enterStory currentStory is null")
                    val initialPageToEnter = currentStory.getPage(page)
                    initialPageToEnter?.let {
                        storiesDataModel.changeActivePage(it)
                    }
                }
                // In list mode, event collection is attached to dataSourceScope with the list
                // companion callbacks, replacing any earlier collection job.
                if (listModeEnabled) {
                    collectEvents(
                        coroutineScope = null,
                        onPagerActivityEvent = ListCompanionHolder.pagerActivityEventCallback,
                        onStoryEvent = ListCompanionHolder.defaultStoryEventCallback
                    )
                }

                // Walk the wrapped contexts until an activity is found
                var currentContext = context
                var foundActivity: Activity? = null
                // The walk ends at the first context that is not a ContextWrapper; if no Activity
                // was seen by then, requireNotNull throws IllegalArgumentException.
                while (currentContext is ContextWrapper) {
                    if (currentContext is Activity) {
                        foundActivity = currentContext
                        break
                    }
                    currentContext = currentContext.baseContext
                }
                val activity = requireNotNull(foundActivity) { "Context must be an activity" }
                // Only the exact SCREEN_ORIENTATION_USER_LANDSCAPE request counts as tablet
                // landscape; any other orientation on a tablet selects the plain tablet pager.
                val isTabletLandscape = activity.isTablet() && activity.requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
                val clazz = if (isTabletLandscape) {
                    "com.torsano.ui.pager.StoryPagerActivityTabletLandscape"
                } else if (activity.isTablet()) {
                    "com.torsano.ui.pager.StoryPagerActivityTablet"
                } else {
                    "com.torsano.ui.pager.StoryPagerActivity"
                }

                // Started for a result, so the outcome returns to this activity's onActivityResult
                // with the request code passed below.
                activity.startActivityForResult(
                    Intent().setClassName(context, clazz).let {
                        when (scope) {
                            is ClipsScope -> it.putExtra("ARG_SCOPE_ID", scope)
                            is SearchScope -> it.putExtra("ARG_SCOPE_ID", scope)
                            is DefaultScope -> it.putExtra("ARG_SCOPE_ID", scope)
                            is CategoryScope -> it.putExtra("ARG_SCOPE_ID", scope)
                            else -> it.putExtra("ARG_SCOPE_ID", scope)
                        }
                    }
                        .putExtra("ARG_PLAYBACK_MODE", playbackMode.mode)
                        .putExtra("ARG_IS_ANIMATED", animated)
                        .putExtra("ARG_IS_IN_SEARCH", isInSearch)
                        .putExtra("ARG_OPENED_REASON", openedReason.serializedValue)
                        .also { intent ->
                            analyticsContext?.let {
                                // The analytics map is added only when non-null and travels as a
                                // Serializable extra.
                                intent.putExtra("ARG_ANALYTICS_CONTEXT", analyticsContext)
                            }
                        }
                        .also {
                            if (animated.not()) {
                                // Also suppresses the system transition when animation is off.
                                it.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                            }
                        },
                    -549198803
                )
                // LoadingStarted is reported only after the activity start is requested.
                listener.onEvent(LoadingStarted)
                true
            } else {
                // Logged through the model's logger rather than loggingService.
                storiesDataModel.loggingService.error(
                    msg = "StoriesData does not contain storyId=$initialStory",
                    tag = "StoriesDataModel"
                )

                listener.onEvent(LoadingError(StorytellerError.ListDoesNotHaveStoryWithIdError(Exception("storyId: $initialStory"))))
                false
            }
        }
    }

    /**
     * Sums fetchStoriesCount over each category name one call at a time; an empty list gives 0.
     */
    suspend fun countAdsInCategories(categories: List<String>): Int {
        return categories.sumOf { categoryName ->
            storyService.fetchStoriesCount(categoryName)
        }
    }

    suspend fun reloadDataSource(
        forceRefresh: Boolean,
        feedId: String? = null,
        storyId: String? = null,
        pageId: String? = null,
        loading: Boolean = false,
        onComplete: (suspend (Boolean) -> Unit)? = null
    ) {
        // Emitted before the try, so if this emit throws, onComplete is never called.
        refreshEvents.emit(Unit)
        try {
            // List mode takes priority over search, and search over plain categories. The categories
            // go out as the feed's category; in list mode without them, the open calls' story comes
            // alone: storyId carries a page's id (StorytellerController.openStory), feedId and pageId
            // a story's (Storyteller.openStory, a stories/ link through openWithListener).
            val categoryId = categories.takeIf { it.isNotEmpty() }?.joinToString(",")
            // Example: list mode, no categories, pageId "x" and feedId "y" calls
            // refreshStory(storyId = "x", pageId = storyId).
            when {
                listModeEnabled && categoryId == null && (feedId != null || storyId != null || pageId != null) ->
                    storyService.refreshStory(storyId = pageId ?: feedId, pageId = storyId)
                listModeEnabled -> storyService.refreshStories(
                    forceRefresh,
                    categoryId = categoryId
                )
                // Search is used only when list mode is off.
                searchState != null -> storyService.refreshStories(
                    forceRefresh,
                    searchInput = searchState
                )
                else -> storyService.refreshStories(
                    forceRefresh,
                    categoryId = categoryId
                )

            }

            // The cast requires statusRepo to be an InMemoryUserStatusStore; any other type throws
            // ClassCastException, which the catch below turns into onComplete(false) and a log
            // entry.
            val userStatusStore = statusRepo as InMemoryUserStatusStore
            // Each copy is taken under the store's lock, so later changes don't reach the feed;
            // the three copies come from separate lock holds, not one snapshot.
            val readPageIds = synchronized(userStatusStore) { userStatusStore.pageIds.toSet() }
            val answeredQuizAnswerIds = synchronized(userStatusStore) { userStatusStore.answerIds.toSet() }
            val selectedOptionsByQuiz = synchronized(userStatusStore) { userStatusStore.questionAnswers.toMap() }
            // Example: hasMore true and loading false gives true, so stories get default sorting;
            // loading true always gives false.
            isInitialLoad = storyService.hasMore && !loading
            val storiesState = storyService.storiesState
            storiesDataModel.feedStories(
                aStoryList = storiesState.list,
                sortStoriesByDefault = isInitialLoad,
                aReadPages = readPageIds,
                aPollVotes = answeredQuizAnswerIds,
                selectedAnswers = selectedOptionsByQuiz,
                autoReloadConfig = storiesState.autoReloadConfig
            )
            // Success is reported only after feedStories returns.
            onComplete?.invoke(true)
        } catch (e: Exception) {
            onComplete?.invoke(false)
            loggingService.error(msg = "reload exception in data source, categories = $categories", tag = "Storyteller", throwable = e)
        }
    }

    fun collectEvents(
        coroutineScope: CoroutineScope?,
        onPagerActivityEvent: (OnPagerCleared) -> Unit,
        onStoryEvent: (StoryEvent) -> Unit,
    ) {
        // This flow carries pager activity events; only OnPagerCleared reaches the callback and
        // all others are dropped.
        val storyRepositoryEventsJob = storyPagerActivityDelegate.events
            .onEach { if (it is OnPagerCleared) onPagerActivityEvent(it) }
        val listEventsJob = storyRepoDelegate.events
            .onEach { onStoryEvent(it) }
        // Collection runs in the given scope, or in dataSourceScope when null; the new job starts
        // before the old one is cancelled, and this swap is not synchronized.
        val newJob = merge(listEventsJob, storyRepositoryEventsJob)
            .launchIn(coroutineScope ?: dataSourceScope.value)

        reloadJob.cancel()

        reloadJob = newJob
    }

    /**
     * Reading dataSourceScope.value here creates the scope if nothing has used it yet.
     */
    override fun toString(): String {
        return "StorytellerDataSource(categories=$categories, dataSourceScope=${dataSourceScope.value})"
    }

    companion object
}
