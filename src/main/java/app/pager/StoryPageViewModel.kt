package app.pager

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import categories.findCurrentCategory
import app.clips.di.ClipLoader
import com.torsano.Storyteller
import com.torsano.data.SearchScope
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.stories.Story
import com.torsano.domain.settings.entities.ActionType
import com.torsano.domain.settings.entities.ShareMethod
import com.torsano.remote.dtos.ActionTypeDto
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.pager.ActionLinkSelector
import com.torsano.ui.pager.AdPageEventLambda
import com.torsano.ui.pager.AndNotPredicate
import com.torsano.ui.pager.AnyFlagLambda
import com.torsano.ui.pager.CanAdvancePredicate
import com.torsano.ui.pager.EitherFlagLambda
import com.torsano.ui.pager.ObserveEventsCollector
import com.torsano.ui.pager.PageActionExecutor
import com.torsano.ui.pager.PageEligibilityPredicate
import com.torsano.ui.pager.PageLoadingResetter
import com.torsano.ui.pager.PreloadImagesLambda
import com.torsano.ui.pager.ServiceProviderLambda
import com.torsano.ui.pager.ShareContentCollector
import com.torsano.ui.pager.SheetEventCollector
import app.di5.Dependencies
import downloads.TrackingCache
import flowmapping.MappedFlow
import flowtransforms.TransformedFlow
import images.ImageRequestOwner
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import app.di2.LoadingManager
import app.logging2.Logger2
import app.feed.PreferenceHolder
import app.feed.PreferenceHolderAlt
import searchfilters.serializeFilter
import app.factory.StoryShareHelper
import app.interactions.Sink as StoryEventSender
import app.ads2.StoryData
import app.ui.sheet.WebViewContainerCache

/**
 * ViewModel for the pages of a single story.
 */
class StoryPageViewModel(
    storyId: String,
    internal val state: StoryViewModel,
    internal val playbackMode: PlaybackMode,
    internal val dependencies: Dependencies,
    internal val loadingManager: LoadingManager,
    internal val downloadService: TrackingCache,
    internal val loggingService: Logger2,
    internal val webViewPreloader: WebViewContainerCache,
    internal val preferenceHolderAlt: PreferenceHolderAlt,
    internal val preferenceHolder: PreferenceHolder,
    internal val actionManager: ActionManager,
) : ViewModel(), LifecycleObserver, ImageRequestOwner {
    companion object {
        /**
         * Whether the page carries an action with all the data its action type needs.
         */
        @JvmStatic
        fun isActionable(it: Page): Boolean {
            // Native ads are never actionable, whatever action they carry.
            if (it.isNativeAd()) {
                return false
            }
            when (it.action?.type) {
                ActionType.OPEN_IN_APP -> {
                    // The type matched a non-null value, so the action is non-null and the `!!`
                    // cannot throw here.
                    val text = it.action!!.text
                    if (text.isNullOrBlank()) {
                        return false
                    }
                    val target = it.action!!.target
                    if (target.isNullOrBlank()) {
                        return false
                    }
                }
                // These types are accepted without checking text, url or target.
                ActionType.EXTERNAL,
                ActionType.WEBVIEW,
                ActionType.NATIVE,
                ActionType.OPEN_PAGE,
                ActionType.EMAIL -> Unit
                else -> {
                    // A page with no action has a null type and lands in this branch, so it
                    // returns false here. Types not listed above, including NONE, need both a
                    // non-blank url and non-blank text.
                    val action = it.action ?: return false
                    val url = action.url
                    if (url.isNullOrBlank()) {
                        return false
                    }
                    val text = it.action!!.text
                    if (text.isNullOrBlank()) {
                        return false
                    }
                }
            }
            return true
        }
    }

    internal var shareJob: Job? = null

    internal val storiesViewModel = state.storiesViewModel
    /**
     * Created on first use, so a story that is never shared never builds the helper.
     */
    internal val storyShareHelper: StoryShareHelper by lazy(ServiceProviderLambda(this))
    internal val intentExtras = state.intentExtras
    internal val pageIndexer = state.pageIndexer
    internal val storyRepository = state.pagerSource.storyRepository

    internal val isLoadingFlow = MutableStateFlow(false)
    internal val isSharingFlow = MutableStateFlow(false)
    /**
     * No replay and one buffered slot with DROP_OLDEST, so emitting never suspends. Only the
     * latest pending signal is kept, and a collector that subscribes late sees none of the earlier
     * ones.
     */
    internal val pageEvents =
        MutableSharedFlow<Unit>(0, 1, BufferOverflow.DROP_OLDEST)
    internal val pageFlow = MutableStateFlow(
        ClosedSheetState(),
    )
    internal val pageStateFlow = pageFlow.asStateFlow()
    internal val pageCountFlow = MappedFlow(pageFlow, 8)
    internal val storyStateHolder: StoryData =
        pageIndexer.storyDataById[storyId] ?: StoryData.EMPTY
    /**
     * Holds false until the combined upstream flows emit.
     */
    internal val activeFlow = combine(
        TransformedFlow(10, storyStateHolder.activePage, this),
        isLoadingFlow,
        AndNotPredicate(3, null),
    ).stateIn(
        viewModelScope,
        kotlinx.coroutines.flow.O_2.a,
        false,
    )
    internal val storyRepositoryCache: ClipLoader =
        dependencies.clipLoaderProvider.get()
    internal val sharePageFlow = combine(
        storyStateHolder.activePage,
        isLoadingFlow,
        PageEligibilityPredicate(this, null),
    )
    internal val actionPageFlow = combine(
        activeFlow,
        storyStateHolder.activePage,
        PreloadImagesLambda(this, null),
    )
    internal val pageKeyFlow = MappedFlow(storyStateHolder.activePage, 9)
    internal val isStoryPlayerVisible = MutableStateFlow(false)
    internal val adTrackingFlow = combine(
        storyStateHolder.activePage,
        isLoadingFlow,
        CanAdvancePredicate(this, null),
    )
    /**
     * Read once at construction; it does not follow later preference changes unless something
     * assigns it.
     */
    internal val adTrackingEnabled = MutableStateFlow(
        preferenceHolder.store.isAdTrackingEnabled()
    )
    internal val adTrackingEnabledFlow = adTrackingEnabled.asStateFlow()

    /**
     * Initializers and this block run in textual order, so every flow used here must be declared
     * above it.
     */
    init {
        viewModelScope.launch(block = AnyFlagLambda(this, null))

        TransformedFlow(
            12,
            storyStateHolder.activePage,
            EitherFlagLambda(this, null),
        ).launchIn(viewModelScope)

        viewModelScope.launch(block = ObserveEventsCollector(this, null))

        val visibilityAndLoading = combine(
            isStoryPlayerVisible,
            isLoadingFlow,
            PageLoadingResetter(3, null),
        )
        val withPageCount = combine(
            visibilityAndLoading,
            pageCountFlow,
            ActionLinkSelector(3, null),
        )
        val pagerHandle = kotlinx.coroutines.flow.p_2(withPageCount, 0)

        combine(
            pagerHandle,
            storyStateHolder.activePage,
            AdPageEventLambda(this, null),
        ).launchIn(viewModelScope)

        TransformedFlow(
            12,
            pageStateFlow,
            SheetEventCollector(this, null),
        ).launchIn(viewModelScope)
    }

    /**
     * Declared after the init block, so it is assigned only once that block has finished.
     */
    internal val isAdStory = storyStateHolder.story.isAd()

    /**
     * Sends share analytics when the share comes from the button, then sets the player visible. It
     * then shares either a text link or a file, depending on the page's share method.
     */
    fun share(isFromSheet: Boolean) {
        val storyData = storyStateHolder
        val page = storyData.activePage.value
        val story = storyData.story
        // A share started from the sheet sends no SHARE_BUTTON_TAPPED event here. Neither does one
        // whose story or page is still EMPTY.
        if (!isFromSheet) {
            val analytics = storiesViewModel
            if (story != Story.EMPTY && page != Page.EMPTY) {
                val indexer = analytics.pageIndexer
                val storyIndex = indexer.storyIndexOf(story)
                val pageIndex = indexer.pageIndexOf(page)
                val categories = kotlin.collections.r.S0(analytics.categoryState.categories)
                val mode = analytics.playbackMode
                val search = analytics.currentSearch()
                val isInitialBuffering = analytics.isInitialBuffering
                val isAdTrackingEnabled = analytics.preferences.store.isAdTrackingEnabled()
                val extraProperties = analytics.extraProperties
                val pageMetadata = page.metadata
                analytics.storyEvents.send(
                    StorytellerUserActivity(
                        type = StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED,
                        storyId = story.id,
                        storyIndex = storyIndex,
                        storyTitle = story.titles.internal,
                        storyDisplayTitle = story.titles.longDisplay,
                        storyPageCount = story.pageCount,
                        isInitialBuffering = isInitialBuffering,
                        isAdTrackingEnabled = isAdTrackingEnabled,
                        pageId = page.id,
                        pageType = page.type.key,
                        pageIndex = pageIndex,
                        pageTitle = page.title,
                        pageActionType = page.action?.type?.key,
                        pageHasAction = page.hasAction,
                        pageActionText = page.action?.text,
                        pageActionUrl = StoryEventSender.resolveActionUrl(page.action?.url, page),
                        pageActionId = page.action?.id,
                        searchTerm = search?.term,
                        searchSort = search?.filter?.sortOrder?.serializedValue,
                        searchFilter = search?.filter?.let { serializeFilter(it) },
                        playbackMode = mode.mode,
                        isLive = false,
                        categories = story.categoryNames,
                        currentCategory = findCurrentCategory(story, categories),
                        categoryDetails = story.categories,
                        metadata = pageMetadata ?: story.metadata,
                        eyebrow = story.eyebrow,
                        extraProperties = extraProperties,
                    )
                )
            }
        }
        // Set before the share method is checked, so it is set even when the method is neither
        // LINK nor FILE. It is set back to false in onResume.
        isStoryPlayerVisible.value = true
        // Only a SearchScope environment also reports visibility to the global Storyteller object.
        if (dependencies.environment is SearchScope) {
            Storyteller.setStoryPlayerVisible(true)
        }

        when (page.shareMethod) {
            ShareMethod.LINK -> {
                val shareHelper = storyShareHelper
                val mode = playbackMode
                val message = StringBuilder()
                    .append(StoryShareHelper::class.java.simpleName)
                    .append(": shareLink, contentUrl = ")
                    .append(page.action?.url)
                    .append(", storyId = ")
                    .append(page.storyId)
                    .append(", playbackMode = ")
                    .append(mode)
                    .toString()
                shareHelper.logger.debug(message, "Storyteller")
                val title = story.titles.longDisplay
                // The same long display title is used as the intent subject and passed to the text
                // builder.
                val shareText = shareHelper.shareTextBuilder.build(
                    story.titles.longDisplay,
                    page.deepLink,
                    page,
                    false,
                )
                // A plain-text ACTION_SEND intent; the subject is the story title and the body is
                // the built share text.
                val intent = Intent("android.intent.action.SEND")
                intent.type = "text/plain"
                intent.putExtra("android.intent.extra.SUBJECT", title)
                intent.putExtra("android.intent.extra.TEXT", shareText)
                shareHelper.startShare(intent, story, page, mode, intentExtras)
            }
            ShareMethod.FILE -> {
                // Cancels any running file share first, so repeated taps leave at most one file
                // share job in shareJob.
                shareJob?.cancel(null)
                shareJob = viewModelScope.launch(
                    block = ShareContentCollector(this, page, null)
                )
            }
            else -> Unit
        }
    }

    /**
     * Sends tap analytics, then executes the page action unless the page is a standard ad.
     */
    fun performAction(activity: FragmentActivity) {
        val storyData = storyStateHolder
        val page = storyData.activePage.value
        // A page with no action has a null type, which is not NONE, so it still reaches the
        // analytics below.
        if (page.action?.type != ActionType.NONE) {
            val analytics = storiesViewModel
            val story = storyData.story
            if (story != Story.EMPTY && page != Page.EMPTY) {
                val categoryState = analytics.categoryState
                // Ad pages report AD_ACTION_BUTTON_TAPPED only while global ad tracking is
                // enabled. Non-ad pages always report ACTION_BUTTON_TAPPED.
                if (page.isAd()) {
                    if (Storyteller.isAdTrackingEnabled.get()) {
                        val advertiserName = page.advertiserName
                        val adId = page.adId
                        val pageType = page.type
                        val hasAction = page.hasAction
                        val actionText = page.action?.text
                        val actionUrl = page.action?.url
                        val categories = kotlin.collections.r.S0(categoryState.categories)
                        val adPlacement = story.adPlacement
                        val adSource = analytics.settingsRepository.current().ads.adConfig?.adSource()
                        val search = analytics.currentSearch()
                        val adFormat = page.standardAdMetaData?.adFormat
                        val responseIdentifier = page.standardAdMetaData?.responseIdentifier
                        val pageActionType = ActionTypeDto.fromKey(page.action?.type?.key)
                        val isInitialBuffering = analytics.isInitialBuffering
                        val adIndex = page.adIndex
                        // Ad events use the ad story and page ids held by the stories view model,
                        // not story.id and page.id.
                        val adPageId = analytics.adPageId
                        val adStoryId = analytics.adStoryId
                        val extraProperties = analytics.extraProperties
                        analytics.adEvents.send(
                            StorytellerUserActivity(
                                type = StorytellerUserActivity.EventType.AD_ACTION_BUTTON_TAPPED,
                                storyId = adStoryId,
                                isInitialBuffering = isInitialBuffering,
                                pageId = adPageId,
                                pageType = pageType.key,
                                pageActionType = pageActionType.key,
                                pageHasAction = hasAction,
                                pageActionText = actionText,
                                pageActionUrl = actionUrl,
                                contentTitle = story.titles.internal,
                                actionText = actionText,
                                searchTerm = search?.term,
                                searchSort = search?.filter?.sortOrder?.serializedValue,
                                searchFilter = search?.filter?.let { serializeFilter(it) },
                                isLive = false,
                                adId = adId,
                                advertiserName = advertiserName,
                                adView = "stories",
                                adFormat = adFormat?.key,
                                adResponseIdentifier = responseIdentifier,
                                adPlacement = adPlacement.key,
                                adType = adSource?.key,
                                adIndex = adIndex,
                                categories = story.categoryNames,
                                currentCategory = findCurrentCategory(story, categories),
                                extraProperties = extraProperties,
                            )
                        )
                    }
                } else {
                    val indexer = analytics.pageIndexer
                    val storyIndex = indexer.storyIndexOf(story)
                    val pageIndex = indexer.pageIndexOf(page)
                    val categories = kotlin.collections.r.S0(categoryState.categories)
                    val mode = analytics.playbackMode
                    val search = analytics.currentSearch()
                    val isInitialBuffering = analytics.isInitialBuffering
                    val isAdTrackingEnabled = analytics.preferences.store.isAdTrackingEnabled()
                    val extraProperties = analytics.extraProperties
                    val pageMetadata = page.metadata
                    analytics.storyEvents.send(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.ACTION_BUTTON_TAPPED,
                            storyId = story.id,
                            storyIndex = storyIndex,
                            storyTitle = story.titles.internal,
                            storyDisplayTitle = story.titles.longDisplay,
                            storyPageCount = story.pageCount,
                            isInitialBuffering = isInitialBuffering,
                            isAdTrackingEnabled = isAdTrackingEnabled,
                            pageId = page.id,
                            pageType = page.type.key,
                            pageIndex = pageIndex,
                            pageTitle = page.title,
                            pageActionType = page.action?.type?.key,
                            pageHasAction = page.hasAction,
                            pageActionText = page.action?.text,
                            pageActionUrl = StoryEventSender.resolveActionUrl(page.action?.url, page),
                            contentLength = page.duration,
                            contentTitle = page.title,
                            actionText = page.action?.text,
                            pageActionId = page.action?.id,
                            containerTitle = story.titles.internal,
                            searchTerm = search?.term,
                            searchSort = search?.filter?.sortOrder?.serializedValue,
                            searchFilter = search?.filter?.let { serializeFilter(it) },
                            playbackMode = mode.mode,
                            isLive = false,
                            categories = story.categoryNames,
                            currentCategory = findCurrentCategory(story, categories),
                            categoryDetails = story.categories,
                            metadata = pageMetadata ?: story.metadata,
                            eyebrow = story.eyebrow,
                            extraProperties = extraProperties,
                        )
                    )
                }
            }
        }
        // Standard ads stop after analytics, and their action is never executed here.
        if (page.isStandardAd()) {
            return
        }

        // The action runs only when one exists. Page-level checks such as isActionable are not
        // applied at this point.
        if (page.action != null) {
            viewModelScope.launch(
                block = PageActionExecutor(
                    this,
                    activity,
                    page,
                    null,
                )
            )
        }
    }

    /**
     * Runs once when the owning store clears this ViewModel.
     */
    override fun onCleared() {
        super.onCleared()
        // Dispose the image requests started on behalf of this ViewModel
        val registry = loadingManager.imageRequestManager.registry
        // The registry map is shared with other owners, so disposing and removing happen under its
        // lock as one step.
        synchronized(registry.requestsByOwner) {
            registry.requestsByOwner[this]?.forEach { request ->
                request.dispose()
            }
            // Removing the entry keeps the registry from holding a reference to this cleared
            // ViewModel.
            registry.requestsByOwner.remove(this)
        }
        // This cancels the injected ActionManager's scope. After it, that scope starts no new
        // coroutines for any holder of the same instance.
        actionManager.coroutineScope.cancel(null)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        // Clears the visibility flag set by share. A SearchScope environment also clears the
        // global one.
        isStoryPlayerVisible.value = false
        if (dependencies.environment is SearchScope) {
            Storyteller.setStoryPlayerVisible(false)
        }
    }
}
