package app.clip.screen

import android.content.Context
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ads.AdsManager
import cacheholder.ClipCacheHolder
import app.clips2.ClipIdRecorder
import app.clips2.ClipStateProvider
import app.clips2.RemoteClipLoader
import app.clips.di.ClipPositionHelper
import app.clips2.ThemeProvider
import app.di2.LoadingManager
import app.di2.NumberUtils
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipActivityTracker
import app.interactions.ClipAdsAnalytics
import meldedor.ClipViewState
import app.logging2.Logger2
import mute.GlobalMuteStateManager
import app.async.Preconditions
import app.storyteller.gam.AdContextHolder
import app.attributes.AttributesRepositoryImpl
import ui.theme.ThemeHolder
import app.storyteller.ads.StorytellerAdFetcher
import clip.ClipEntity
import clip.BraneTraEntity
import clip2.BraneTraModel
import clip2.ClipKey
import clip2.ClipModel
import com.torsano.cliprefactoring.presentation.clip.list.LoadState
import com.torsano.cliprefactoring.presentation.clip.list.SetOpenedReasonAction
import com.torsano.cliprefactoring.presentation.clip.list.MarkClipViewed
import com.torsano.cliprefactoring.presentation.clip.list.insertAd
import com.torsano.cliprefactoring.presentation.clip.list.loadClipPage
import com.torsano.cliprefactoring.presentation.clip.list.ElapsedTimeProvider
import com.torsano.cliprefactoring.presentation.clip.list.SeenClipIdsProvider
import com.torsano.cliprefactoring.presentation.clip.list.StartWatchTimerAction
import com.torsano.cliprefactoring.presentation.clip.list.StopWatchTimerAction
import meldedor.EventData
import com.torsano.domain.entities.ClosedReason
import com.torsano.domain.entities.OpenedReason
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.domain.settings.entities.ClipAdsConfiguration
import com.torsano.ui.search.SearchInput
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

internal class BraneTraViewModel(
    private val startClipId: String,
    private val clipPage: BraneTraModel?,
    val clipKey: ClipKey,
    val searchParams: SearchInput?,
    theme: UiTheme.Theme?,
    private val isRestored: Boolean,
    val openedReason: OpenedReason,
    val clipAnalyticsHolder: ClipViewState,
    val feedRepository: RemoteClipLoader,
    private val clipsRepository: ClipStateProvider,
    private val loadingManager: LoadingManager,
    val releaseManager: ClipIdRecorder,
    private val settingsHolder: ClipPositionHelper,
    val featureFlags: StorytellerAdFetcher,
    val settingsStore: AttributesRepositoryImpl,
    private val adsSettingsProvider: ThemeProvider,
    val adsContextProvider: AdContextHolder,
    appSettings: ThemeHolder,
    val themeProvider: ThemeProvider,
    val clipAnalyticsManager: ActivityTrackerInterface,
    val clipAdsAnalyticsManager: ClipAdsAnalytics,
    val adsRepository: AdsManager,
    private val clipCacheStore: ClipCacheHolder,
    val sessionCounter: AttributesRepositoryImpl,
    val loggingService: Logger2,
    private val globalMuteStateManager: GlobalMuteStateManager,
    context: Context
) : ViewModel() {

    // The first page is loaded starting at the clip the list was opened on (if any).
    var currentClipId: String? = startClipId.ifEmpty { null }

    var isPaused: Boolean = false

    /**
     * Loaded ads, keyed by the id of the clip each one follows.
     */
    val loadedAds = ConcurrentHashMap<String, ClipModel>()

    /**
     * This set is backed by a concurrent map because insertAd runs on the IO dispatcher while
     * other calls read it from the main thread.
     */
    val pendingAdIds = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())
    val uiStateFlow = MutableStateFlow(
        value = ClipListState(
            clipKey,
            null,
            clipPage,
            clipPage == null,
            false,
            "",
            false,
            true,
            LoadState.IDLE,
            null,
            themeProvider.getTheme(),
            theme ?: appSettings.resolveTheme(context),
            openedReason,
            ClosedReason.NAV_BUTTON_TAPPED,
            sessionCounter.getCustomAttributes().size,
            globalMuteStateManager.isMuted.value,
            countVisibleClips(clipPage),
            lastVisibleIndex(clipPage),
            true
        )
    )
    val uiState: StateFlow<ClipListState> = uiStateFlow.asStateFlow()

    /**
     * Kept in insertion order and handed to the release manager when the model is cleared.
     */
    val pendingClipIds = LinkedHashSet<String>()

    val pageCounter = mutableIntStateOf(0)

    /**
     * Starts as the clip the feed opened on.
     */
    internal var lastSeenClipId: String = startClipId

    init {
        uiStateFlow.update {
            it.copy(
                pagingConfig = settingsHolder.settingsRepository.loadSettings().clipPagingConfig
                    .takeIf { config -> config.enabled }
            )
        }
        // Search results and restored feeds do not follow repository updates. They keep the page
        // they were given.
        if (searchParams == null && !isRestored) {
            clipsRepository.observeClipState(clipKey)
                .onEach { updatedPage ->
                    uiStateFlow.update { it.copy(braneTra = updatedPage) }
                }
                .launchIn(viewModelScope)
        }

        // Without a page, one is loaded. A page that was passed in is written to the cache,
        // counted, and used to start ad loading at once.
        if (clipPage == null) {
            loadClip(null)
        } else {
            clipCacheStore.cache.clipFeeds[clipKey] = clipPage.toEntity()
            pageCounter.intValue++
            initAdsForStartClip()
        }

        globalMuteStateManager.isMuted
            .onEach { muted ->
                uiStateFlow.update { it.copy(isMuted = muted) }
            }
            .launchIn(viewModelScope)
    }

    fun loadClip(clipId: String?) {
        // Search feeds never page through the remote loader.
        if (searchParams != null) return
        viewModelScope.launch {
            loadClipPage(clipId)
        }
    }

    /** The list was (re)opened for [reason]: its state reports that reason from now on. */
    fun onOpened(reason: OpenedReason) {
        viewModelScope.launch(block = SetOpenedReasonAction(this, reason))
    }

    /** The clip on [page] was viewed: it is marked viewed (MarkClipViewed). */
    fun onClipViewed(page: Int) {
        uiState.value.braneTra?.clips?.getOrNull(page)?.let { clip -> MarkClipViewed(this)(clip.id) }
    }

    /** Starts the list's watch timer (StartWatchTimerAction). */
    fun startWatchTimer() = StartWatchTimerAction(this)()

    /** Stops the list's watch timer (StopWatchTimerAction): the run is added to the total. */
    fun stopWatchTimer() = StopWatchTimerAction(this)()

    /**
     * Reloads the list from its first page, as ReloadOnReasonHandler does: paging and ads start
     * again, and the clips already shown stay (without ads) until the new page arrives. A pull to
     * refresh shows the refresh indicator meanwhile.
     */
    fun refresh(isPullToRefresh: Boolean) {
        // Search feeds never page through the remote loader, so they keep their page and ads.
        if (searchParams != null) {
            uiStateFlow.update { it.copy(isRefreshing = false) }
            return
        }
        pageCounter.intValue = 0
        disposeAds()
        pendingClipIds.clear()
        currentClipId = null
        val braneTra = uiStateFlow.value.braneTra
        val normalizedFeed = braneTra?.let { it.copy(clips = it.clips.filter { clip -> !clip.isAd }.toImmutableList()) }
        uiStateFlow.update {
            it.copy(
                braneTra = normalizedFeed,
                isLoading = normalizedFeed == null,
                isError = false,
                error = "",
                isRefreshing = isPullToRefresh,
                listState = LoadState.IDLE,
                unViewedClipCount = countVisibleClips(normalizedFeed),
                lastUnviewedClipIndex = lastVisibleIndex(normalizedFeed),
                lastPageHadUnviewedClips = true
            )
        }
        loadClip(null)
    }

    /**
     * The pager is on [page]: the next page loads once the list nears its end or its last unviewed
     * clip, as PagerEndReachedLambda decides (no paging config, no further page).
     */
    fun onPageChanged(page: Int, pageState: ClipListState) {
        val config = pageState.pagingConfig ?: return
        val pageCount = pageState.braneTra?.clips?.size ?: 0
        val reachedPagingThreshold = page >= pageCount - config.prefetchDistance
        val reachedUnviewedThreshold = pageState.lastPageHadUnviewedClips && pageState.lastUnviewedClipIndex >= 0 &&
            page >= pageState.lastUnviewedClipIndex - config.prefetchDistance
        if (pageState.canPaginate && (reachedPagingThreshold || reachedUnviewedThreshold) &&
            pageState.listState == LoadState.IDLE
        ) {
            // SelectedClipRefresh: the next page is asked for after the current clip.
            loadClip(pageState.currentClip?.id)
        }
    }

    /**
     * [clip] is the list's current clip (ClipSelectionHandler): the state holds it and the clip
     * screen's analytics holder gets its event data and the list's watch time and seen ids.
     */
    fun setCurrentClip(clip: ClipModel, clipKey: ClipKey, searchState: SearchInput?, clipAnalyticsHolder: ClipViewState) {
        uiStateFlow.update { it.copy(currentClip = clip) }
        val braneTra = uiState.value.braneTra ?: return
        clipAnalyticsHolder.currentEvent = if (clip.id.isEmpty()) {
            null
        } else {
            clipAnalyticsHolder.clipListState = ElapsedTimeProvider(this)
            clipAnalyticsHolder.clipListModel = SeenClipIdsProvider(this)
            EventData(
                clipModel = clip,
                clipKey = clipKey,
                searchInput = searchState,
                isMuted = uiState.value.isMuted,
                totalClips = braneTra.clips.size,
                viewedClipIds = emptyList(),
                context = clipAnalyticsHolder.clipsByKey,
            )
        }
    }

    /**
     * An action button of a clip was tapped ([action] is which: "primary" or "secondary"): the tap
     * is tracked for that clip (the current one without [clipId]), unless it is an ad
     * (ActionHandler / NextClipActionLambda).
     */
    fun onClipAction(action: String, clipId: String? = null) {
        val feed = uiState.value.braneTra ?: return
        val clip = (if (clipId == null) uiState.value.currentClip else feed.clips.firstOrNull { it.id == clipId }) ?: return
        if (clip.isAd) return
        clipAnalyticsManager.trackActionButtonTap(
            clip, clip.initialized, null, searchParams, clipKey.type, feed.clips.indexOf(clip) + 1, null,
            clip.isPlaying, action, null, clip.primaryAction, uiState.value.isMuted,
            clipAnalyticsHolder.clipsByKey ?: HashMap()
        )
    }

    /**
     * The clip on [page] became visible (ClipOpenedHandler): its watch time starts; an ad asks for
     * the next ad after the last clip that has one, a regular clip anchors the feed's ads to it.
     */
    fun onClipStarted(page: Int) {
        val braneTra = uiState.value.braneTra ?: return
        val clip = braneTra.clips.getOrNull(page) ?: return
        startWatchTimer()
        if (clip.isAd) {
            val adClipIndex = braneTra.clips.filterNot { it.isAd }.withIndex()
                .lastOrNull { (_, item) -> loadedAds.containsKey(item.id) }?.index ?: -1
            loadNextAd(adClipIndex + 1)
        } else {
            lastSeenClipId = clip.id
            braneTra.clips.filter { it.isAd }.forEach { it.subtitle = clip.id }
        }
        uiStateFlow.update { it.copy(openedReason = OpenedReason.SWIPE) }
    }

    /** The clip on [page] was left (PreviousClipHandler): a regular clip reports it finished. */
    fun onClipCompleted(page: Int) {
        val clip = uiState.value.braneTra?.clips?.getOrNull(page) ?: return
        stopWatchTimer()
        if (!clip.isAd) trackClipFinished()
    }

    /** The category [categoryId] of a clip in the list is followed (the feeds' follow store). */
    fun onFollowCategory(categoryId: String) {
        viewModelScope.launch { clipsRepository.followCategory(categoryId) }
    }

    /** Full screen ended (or the list came back): the list plays again. */
    fun resumePlayback() {
        isPaused = false
        startWatchTimer()
    }

    /** Full screen started: the list pauses. */
    fun pausePlayback() {
        isPaused = true
        stopWatchTimer()
    }

    /** Whether the current clip may play: the watch timer runs only while it does. */
    fun setPlaying(isPlaying: Boolean) {
        if (isPlaying && !isPaused) startWatchTimer() else stopWatchTimer()
    }

    fun disposeAds() {
        // Each ad view is detached from its parent before it is disposed.
        loadedAds.values.forEach { clip ->
            clip.standardAdMetaData?.nativeAd?.let { nativeAd ->
                (nativeAd.nativeAdView.parent as? ViewGroup)?.removeView(nativeAd.nativeAdView)
                nativeAd.onDispose()
            }
            clip.standardAdMetaData?.bannerAd?.let { bannerAd ->
                (bannerAd.bannerAdView.parent as? ViewGroup)?.removeView(bannerAd.bannerAdView)
                bannerAd.onDispose()
            }
        }
        // Clearing the map keeps later rebuilds from inserting ads that have already been
        // disposed.
        loadedAds.clear()
    }

    // Rebuilds the clip page so that every loaded ad follows the clip it was loaded for.
    fun applyLoadedAds(clipId: String?) {
        val clipPage = uiState.value.braneTra ?: return
        val clips = clipPage.clips
        // With a clip id, the rebuild happens only if that clip has a loaded ad that is not yet in
        // the list. A null id always rebuilds.
        if (clipId != null) {
            val ad = loadedAds[clipId] ?: return
            if (clips.firstOrNull { it.id == ad.id } != null) return
        }
        // Existing ads are dropped and every loaded ad is placed again right after its clip. For
        // example, [A, B, C] with an ad X loaded for B gives [A, B, X, C].
        val updatedClips = ArrayList<ClipModel>()
        for (clip in clips.filter { !it.isAd }) {
            updatedClips.add(clip)
            if (loadedAds.containsKey(clip.id)) {
                updatedClips.add(loadedAds[clip.id]!!)
            }
        }
        val updatedPage = clipPage.copy(clips = updatedClips.toImmutableList())
        // The visible count and last visible index leave out ads, so they are recomputed from the
        // rebuilt page.
        uiStateFlow.update {
            it.copy(
                braneTra = updatedPage,
                unViewedClipCount = countVisibleClips(updatedPage),
                lastUnviewedClipIndex = lastVisibleIndex(updatedPage)
            )
        }
    }

    // Finds the first clip from the given index whose position is an ad slot and starts loading an ad for it.
    fun loadNextAd(currentVisibleIndex: Int) {
        val adsConfiguration = settingsStore.settingsRepository.loadSettings().adConfig.clipsConfiguration
        // Ads are placed only when the feed is configured as BetweenClips; any other mode leaves
        // the feed without ads.
        val interval = (adsConfiguration as? ClipAdsConfiguration.BetweenClips)?.frequency ?: return
        val firstAdsConfiguration = adsSettingsProvider.settingsRepository.loadSettings().adConfig.clipsConfiguration
        val min = NumberUtils.orZero((firstAdsConfiguration as? ClipAdsConfiguration.BetweenClips)?.initialIndex)
        val clipPage = uiState.value.braneTra ?: return
        val clips = clipPage.clips.filter { !it.isAd }
        // Positions are 1-based and count only non-ad clips. With a first position of 3 and a
        // frequency of 4, the slots are positions 3, 7 and 11, at indices 2, 6 and 10. Clips
        // before the visible index, and clips that already have a loaded or pending ad, are passed
        // over.
        val adIndex = clips.indexOfFirst { clip ->
            val index = clips.indexOf(clip)
            if (index >= currentVisibleIndex) {
                val position = index + 1
                val isLoaded = loadedAds.containsKey(clip.id)
                val isPending = pendingAdIds.contains(clip.id)
                val isFirstSlot = position == min
                val isRepeatSlot = position > min && (position - min) % interval == 0
                !isLoaded && !isPending && !clip.isAd && (isFirstSlot || isRepeatSlot)
            } else {
                false
            }
        }
        if (adIndex == -1) return

        val adClip = clips[adIndex]
        val nextClip = clips.getOrNull(adIndex + 1)
        // The add returns false when the id is already pending, so overlapping calls start at most
        // one load per clip.
        if (!loadedAds.containsKey(adClip.id) && pendingAdIds.add(adClip.id)) {
            viewModelScope.launch(Dispatchers.IO) {
                insertAd(adClip, adIndex, nextClip)
            }
        }
    }

    fun trackClipFinished() {
        val clipPage = uiState.value.braneTra ?: return
        val clip = uiState.value.currentClip ?: return
        // Ads and clips with an empty id never produce a finished event.
        if (clip.isAd || clip.id.isEmpty()) return
        val clipIndex = clip.initialized
        val feedId = clipKey.collection
        val watchTimer = clip.progress
        val watchDuration = if (watchTimer != null) {
            // A timer that is still running adds the time since its start. For example, 4000 ms
            // elapsed plus a start 1500 ms ago gives 5500.
            val runningTime = if (watchTimer.isRunning) System.currentTimeMillis() - watchTimer.startTime else 0L
            (watchTimer.totalTime + runningTime).toFloat()
        } else {
            0.0f
        }
        val isMuted = uiState.value.isMuted
        val analyticsProperties = clipAnalyticsHolder.clipsByKey
        // This cast throws unless the injected tracker is a ClipActivityTracker.
        val tracker = clipAnalyticsManager as ClipActivityTracker
        val query = searchParams?.query
        val sortOrder = searchParams?.filter?.sortOrder?.serializedValue
        val searchFilter = searchParams?.filter?.let { Preconditions.filterToString(it) }
        val action = clip.primaryAction
        val hasAction = action != null
        val actionType = action?.type?.value
        val actionText = action?.text
        val actionUrl = ClipActivityTracker.filterShareUrl(action?.url, clip)
        // This version's activity has one duration field: the finished event carries the watched
        // time (ms) there.
        tracker.report(
            StorytellerUserActivity(
                type = StorytellerUserActivity.EventType.FINISHED_CLIP,
                isMuted = isMuted, clipId = clip.id, clipTitle = clip.title, clipIndex = clipIndex,
                clipActionType = actionType, clipHasAction = hasAction, clipActionUrl = actionUrl,
                clipActionText = actionText, duration = watchDuration.toLong(), collection = feedId,
                categories = clip.categories.map { it.name }, categoryDetails = clip.categories,
                isLive = clip.isLive, searchTerm = query, searchSort = sortOrder, searchFilter = searchFilter,
                metadata = clip.metadata?.mapValues { it.value.toString() },
                eyebrow = clip.eyebrow, extras = analyticsProperties,
            )
        )
    }

    fun initAdsForStartClip() {
        loadNextAd(
            currentVisibleIndex = when {
                // The start clip is matched by id or external id among non-ad clips. If it is not
                // found, ads start from index 0.
                startClipId.isNotEmpty() -> {
                    // This return exits initAdsForStartClip, so no ad loads while there is no
                    // page.
                    val clipPage = uiState.value.braneTra ?: return
                    val clips = clipPage.clips ?: return
                    val index = clips.filter { !it.isAd }.indexOfFirst {
                        it.id == startClipId || it.externalId == startClipId
                    }
                    index.takeIf { it >= 0 } ?: 0
                }

                else -> 0
            }
        )
    }

    /**
     * Tracked ids are released and the ad context is cleared before the ads are disposed.
     */
    override fun onCleared() {
        releaseManager.release(pendingClipIds)
        pendingClipIds.clear()
        adsContextProvider.setAdContext(null, null)
        disposeAds()
        super.onCleared()
    }

    companion object {

        /**
         * Placeholders and ads are skipped. This gives -1 when the page is null or has no real
         * clips.
         */
        fun lastVisibleIndex(clipPage: BraneTraModel?): Int =
            clipPage?.clips?.indexOfLast { it !in ClipModel.PLACEHOLDERS && !it.isAd } ?: -1

        /**
         * Counts only real clips. The result is 0 for a null page.
         */
        fun countVisibleClips(clipPage: BraneTraModel?): Int =
            clipPage?.clips?.count { it !in ClipModel.PLACEHOLDERS && !it.isAd } ?: 0
    }

}


private fun BraneTraModel.toEntity() = BraneTraEntity(
    feedTitle,
    feedTitleImageUrl,
    enableViewedOrdering,
    clips.map { clip ->
        ClipEntity(
            clip.id,
            clip.externalId,
            clip.title,
            clip.playcardUrl,
            clip.url,
            // The cached clip keeps its categories by external id, as the clips API sends them.
            clip.categories.mapNotNull { category -> category.externalId },
            clip.supportsNavigation,
            clip.sortOrder,
            clip.isLive,
            clip.isViewed,
            clip.thumbnails,
            clip.likeCount,
            clip.shareCount,
            clip.shareDeepLink,
            clip.subtitleUrl,
            clip.primaryAction,
            clip.secondaryActions.toList(),
            clip.duration,
            clip.navigableCategories.mapNotNull { category -> category.externalId },
            clip.metadata,
            clip.collectionId,
            clip.eyebrow
        )
    },
    enableFollowing,
    theme,
    realTimeUpdate,
    total
)
