/*
 * Keeps the state of one clip page in a feed. It builds an initial ClipState from the clip, the
 * caches, the settings and the global mute state, then holds it in a MutableStateFlow that every
 * page callback changes, either by copy or by dispatching a reducer. Playback callbacks write the
 * times in PlaybackProgressTracker and set private per-pass flags that decide when ad quarter and
 * completion events are reported. User actions (follow, unfollow, like, share, subtitle toggle)
 * write to the caches and preferences and report activity to the analytics managers. The two init
 * blocks and the property initializers between them run in declaration order, so _uiState is
 * assigned before uiStateFlow wraps it and before any collector is launched.
 */
package app.clip.state

import ads.AdsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clips2.ClipIdCacheWriter
import app.clips2.ClipStateProvider
import app.settings.SettingsRepositoryImpl
import app.clips2.ThemeProvider
import app.feed.PreferenceHolder
import app.feed.PreferenceHolderAlt
import app.clips.di.ClipLoader
import model.SubtitleCue
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipAdsAnalytics
import app.storyteller.ads.StorytellerDelegateProvider
import clip2.ClipKey
import clip2.ClipModel
import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.clip.single.AnswerSlot
import com.torsano.cliprefactoring.presentation.clip.single.AppContextFactory
import com.torsano.cliprefactoring.presentation.clip.single.MuteStateCollector
import com.torsano.cliprefactoring.presentation.clip.single.ReduceActionsEnabled
import com.torsano.cliprefactoring.presentation.clip.single.ResetStateReducer
import com.torsano.cliprefactoring.presentation.clip.single.RestartStateReducer
import com.torsano.data.settings.theme.SettingsTheme
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.StorytellerDisabledFunctionalFeature
import com.torsano.domain.entities.StorytellerUserActivity
import com.torsano.domain.entities.isClipLikesDisabled
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.search.SearchInput
import app.async.Preconditions
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import mute.GlobalMuteStateManager
import app.extensions.orZero
import player.ClipLayoutConfig
import app.di2.EventFlow
import ui.theme.ThemeHolder
import di.DependencyGraph
import java.util.HashMap
import app.clips.di.DispatcherLoggerHolder
import kotlinx.coroutines.Dispatchers
import player.MediaSourcePlayer
import storyteller.prefs.PreferenceService
import storyteller.prefs.PrefsService
import app.interactions.ClipActivityTracker
import com.torsano.domain.entities.OpenedReason
import com.torsano.cliprefactoring.presentation.clip.single.EnableAllActionsReducer
import com.torsano.cliprefactoring.presentation.clip.single.IncrementPageReducer
import com.torsano.cliprefactoring.presentation.clip.single.ReduceActionsWithFlag
import com.torsano.cliprefactoring.presentation.clip.single.ResetActionsReducer
import android.content.Context
import android.content.Intent
import android.app.PendingIntent
import android.os.Parcel
import android.os.Parcelable
import androidx.core.os.bundleOf
import com.torsano.data.ClipsScope
import com.torsano.data.SearchScope
import com.torsano.device.clip.share.ShareClipBroadcastReceiver
import com.torsano.domain.entities.PlaybackMode
import com.torsano.ui.compose.embedded.EmbeddedClipsPageType
import layout.SecondaryClipState
import android.util.Log
import androidx.lifecycle.Lifecycle
import timing.TimeParser
import com.torsano.cliprefactoring.presentation.clip.single.EnabledActionsReducer
import com.torsano.domain.clips.entities.ClipAction
import app.clip.state.updateState as dispatch

/**
 * The primary constructor takes every collaborator directly, and several ClipStateProvider and
 * ThemeProvider parameters may be one shared instance. The code reads caches through their
 * repository.cacheHolder.cache. The secondary constructor fills the same slots from
 * DependencyGraph. It reuses the AdsManager stored on the clip (clip.progress), creating and
 * storing one only when none exists, so watch time kept on eventTracker stays with the ClipModel
 * object across view models built for it.
 */
internal class ClipViewModel(
    internal val clip: ClipModel,
    private val clipKey: ClipKey,
    theme: UiTheme.Theme?,
    settingsTheme: SettingsTheme?,
    private val searchFilter: SearchInput?,
    private val feedPosition: Int,
    private val extras: HashMap<String, String>?,
    clipFallbackTheme: ThemeHolder,
    themeProvider: ThemeProvider,
    consentChecks: ClipStateProvider,
    private val settingsHolder: SettingsRepositoryImpl,
    internal val exoPlayerService: ClipLayoutConfig,
    private val clipTrackingStore: ClipStateProvider,
    private val clipStateStore: ClipStateProvider,
    private val clipPageSource: ClipStateProvider,
    private val clipFetchUseCase: ClipStateProvider,
    private val themeSource: ThemeProvider,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val adLoader: ClipIdCacheWriter,
    private val adRequestStore: ClipStateProvider,
    private val adConfigSource: ClipStateProvider,
    private val pageLoader: ClipLoader,
    private val adPageUseCase: PreferenceHolderAlt,
    private val adCompletionUseCase: PreferenceHolder,
    private val eventTracker: AdsManager,
    private val clipAnalyticsManager: ActivityTrackerInterface,
    private val clipAdsAnalyticsManager: ClipAdsAnalytics,
    screenEventsFlow: EventFlow,
    private val playbackTimes: PlaybackProgressTracker,
    private val globalMuteStateManager: GlobalMuteStateManager
) : ViewModel() {

    /**
     * The page's view model as clipScreen makes it: the clip and where it stands, with the rest
     * from the app's graph. One ClipStateProvider serves as each of its clip stores; the clip gets a
     * MediaSourcePlayer of its own over the graph's playback cache.
     */
    constructor(
        clip: ClipModel,
        clipKey: ClipKey,
        theme: UiTheme.Theme?,
        settingsTheme: SettingsTheme?,
        searchFilter: SearchInput?,
        feedPosition: Int,
        likedClipIdsToRating: HashMap<String, Int>?,
        graph: DependencyGraph = DependencyGraph.getInstance(),
        clipStore: ClipStateProvider = ClipStateProvider(graph.createApiRepository()),
        settingsProvider: ThemeProvider = ThemeProvider(graph.settingsService.get()),
        preferences: PreferenceService = graph.prefsService.get(),
    ) : this(
        clip, clipKey, theme, settingsTheme, searchFilter, feedPosition, null,
        graph.themeHolder.get(), settingsProvider, clipStore, graph.settingsService.get(),
        MediaSourcePlayer(graph.context, graph.playbackCacheFactory.get(), graph.playbackCacheFactory.get()),
        clipStore, clipStore, clipStore, clipStore, settingsProvider, StorytellerDelegateProvider(),
        graph.clipIdCacheWriter.get(), clipStore, clipStore,
        ClipLoader(graph.repositoryFactory.get(), DispatcherLoggerHolder(Dispatchers.IO, graph.loggingService.get())),
        PreferenceHolderAlt(preferences), PreferenceHolder(preferences), clip.progress ?: AdsManager().also { clip.progress = it },
        graph.clipsAnalyticsContainer.get(), graph.clipsAnalyticsContainer.get(), graph.eventFlow.get(),
        PlaybackProgressTracker(), graph.globalMuteStateManager.get(),
    ) {
        // The secondary constructor body runs after both init blocks, so a liked entry here
        // overrides the liked flag taken from adLoader.clipIds. For example, likedClipIdsToRating
        // = {"c1" to 5} with clip.id "c1" dispatches EnabledActionsReducer(true). A null map or a
        // missing key dispatches nothing.
        if (likedClipIdsToRating?.containsKey(clip.id) == true) _uiState.dispatch(EnabledActionsReducer(true))
    }

    /**
     * Declared without an initializer and assigned once in the init block below. Every later state
     * change in this class goes through this flow.
     */
    internal val _uiState: MutableStateFlow<ClipState>

    init {
        // An explicit settings theme wins; themeProvider is asked only when the argument is null,
        // and the same applies to the fallback theme on the next step.
        val resolvedSettingsTheme = settingsTheme ?: themeProvider.getTheme()
        // The context comes from the DependencyGraph singleton even when the primary constructor
        // is used directly, so the graph must already exist.
        val resolvedTheme = theme ?: clipFallbackTheme.resolveTheme(DependencyGraph.getInstance().context)

        val clipId = clip.id
        // This is a snapshot taken at construction: the category counts as followed when its
        // externalId appears in any value collection of the followed-categories map. Later changes
        // arrive through collectCategoryFollow.
        val isClipCached = clipTrackingStore.repository.cacheHolder.cache.followedCategories.value.values.any { clip.clipCategory?.externalId in it }
        // A clip id missing from the view counts map gives 0 through orZero.
        val clipCount = consentChecks.repository.cacheHolder.cache.viewCounts[clipId].orZero()
        val clipSettingEnabled = settingsHolder.getSettings().enableCaptionsInClips
        // The preference service is cast to PrefsService; any other PreferenceService
        // implementation throws ClassCastException here and construction fails.
        val clipSubtitleEnabled = (adCompletionUseCase.preferenceService as PrefsService).isClipSubtitleEnabled()

        // Liked state starts from the liked clip id cache.
        val clipActions =
            ClipActionsScope(
                isClipCached = isClipCached,
                clipCount = clipCount,
                isClipLiked = clipId in adLoader.clipIds,
                isClipSettingEnabled = clipSettingEnabled,
                shouldShowSubtitle = clipSubtitleEnabled
            )

        // Starts with a fresh limits holder; setFollowable replaces it later.
        val followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()

        // The page starts not loading, with no subtitle text or cues, both follow dialogs closed
        // and not active. isMuted is copied from the global mute state once, and later changes
        // come from the mute collectors.
        _uiState = MutableStateFlow(
            ClipState(
                clip = clip,
                theme = resolvedTheme,
                actions = clipActions,
                settingsTheme = resolvedSettingsTheme,
                isLoading = false,
                subtitleText = "",
                subtitleList = emptyList(),
                followableCategoriesLimitsHolder = followableCategoriesLimitsHolder,
                followableConfirmationDialogIsShowed = false,
                followableLimitDialogIsShowed = false,
                isActive = false,
                isMuted = globalMuteStateManager.muteState.value
            )
        )
    }

    /**
     * Read-only view of _uiState for the page; it is declared after the first init block, so
     * _uiState is already assigned when this initializer runs.
     */
    val uiStateFlow: StateFlow<ClipState> = _uiState.asStateFlow()

    /**
     * With the default MutableSharedFlow settings there is no replay, so only collectors
     * subscribed when a value is emitted receive it.
     */
    private val _events = MutableSharedFlow<ClipAction>()
    val events = _events.asSharedFlow()

    /**
     * Per-pass flag for the 95% ad completion report in onProgress.
     */
    private var isTrackingSent = false
    /**
     * Per-pass flag for the 75% report (AnswerSlot.SECOND_QUARTER) in onProgress; it is public, so
     * outside code can also read or reset it.
     */
    var isAdLoaded = false
    /**
     * Per-pass flag for the 25% report (AnswerSlot.FIRST_QUARTER) in onProgress.
     */
    private var hasMuteOverride = false
    /**
     * Per-pass flag for the 50% report (AnswerSlot.MID) in onProgress.
     */
    private var hasPendingAd = false
    /**
     * Holds the last progress ratio onProgress saw, from 0 to about 1, and not a speed. A ratio
     * lower than this one means playback went back, and that rearms the four flags.
     */
    private var playbackSpeed = 0f
    /**
     * AppContextFactory is the lazy initializer, so it runs on the first read of audioPauseEvents
     * and not at construction.
     */
    private val appContextProvider by lazy(AppContextFactory)

    init {
        // Zeroes the tracker's times so that values from an earlier use of the same tracker do not
        // leak into this page's progress.
        with(playbackTimes) {
            position = 0L
            duration = 0L
            elapsed = 0L
        }
        // The collector runs in viewModelScope, so it keeps state in sync until the view model is
        // cleared.
        viewModelScope.launch { collectCategoryFollow() }
        val standardAdMetaData = clip.standardAdMetaData
        // Only one ad action source is subscribed: a banner ad takes precedence, and the native
        // ad's actions are used only when there is no banner. A clip with neither subscribes
        // nothing.
        if (standardAdMetaData?.bannerAd != null) {
            standardAdMetaData.bannerAd?.onAdAction?.onEach(::onAdAction)
                ?.launchIn(
                    viewModelScope
                )
        } else if (standardAdMetaData?.nativeAd != null) {
            standardAdMetaData.nativeAd?.onAdAction?.onEach(::onAdAction)
                ?.launchIn(
                    viewModelScope
                )
        }

        // Every global mute change is passed to a MuteStateCollector built on this view model, for
        // as long as viewModelScope lives.
        globalMuteStateManager.muteChanges.onEach(MuteStateCollector(this@ClipViewModel)::emit)
            .launchIn(viewModelScope)
    }

    /**
     * Callers pass the subtitle preference as the flag. It sets clip.isPlaying and dispatches
     * ReduceActionsEnabled with it. False clears the subtitle text and cues. True loads cues from
     * the clip's subtitle URL and stores them, and a clip without a URL keeps whatever list it
     * had. It suspends while the loader runs, so callers launch it in viewModelScope.
     */
    internal suspend fun applyMuteAndLoad(isNotMuted: Boolean) {
        clip.isPlaying = isNotMuted
        _uiState.dispatch(ReduceActionsEnabled(isNotMuted))
        if (!isNotMuted) {
            _uiState.update { it.copy(subtitleText = "", subtitleList = emptyList()) }
        } else {
            // Load subtitles only when the clip has a subtitle URL
            clip.subtitleUrl?.let { url ->
                @Suppress("UNCHECKED_CAST")
                val subtitles = pageLoader.loadClips(url) as List<SubtitleCue>
                // The loader's result is taken as List<SubtitleCue> without checking its elements;
                // onProgress later reads startTime, endTime and text from each cue.
                _uiState.update { it.copy(subtitleList = subtitles) }
            }
        }
    }

    /**
     * Called for each action emitted by the clip's banner or native ad. A mute toggle goes to the
     * global mute manager, then to local state, and then reportAdView runs after both updates.
     * Every other action is sent to trackAdAction along with the clip's ad and action fields and
     * the current mute flag.
     */
    fun onAdAction(response: StorytellerGamAdAction) {
        when (response) {
            is StorytellerGamAdAction.MuteStateToggled -> {
                // The dark flag passed with the mute change is false when no settings theme is
                // resolved.
                val isSettingDark = _uiState.value.settingsTheme?.isDark() ?: false
                globalMuteStateManager.setMuteState(
                    response.isMuted,
                    isSettingDark,
                    true,
                )

                _uiState.update { state ->
                    state.copy(isMuted = response.isMuted)
                }
                reportAdView()
            }

            else -> {
                clipAdsAnalyticsManager.trackAdAction(
                    clip.subtitle,
                    clip.title,
                    clip.adId,
                    clip.primaryAction != null,
                    clip.primaryAction?.type?.name,
                    clip.primaryAction?.text,
                    clip.primaryAction?.url,
                    clipKey.collection,
                    searchFilter,
                    clip.standardAdMetaData?.adFormat,
                    clip.standardAdMetaData?.googleAdResponseId,
                    clip.pageType,
                    clipKey.type,
                    clip.initialized,
                    clip.categories,
                    feedPosition,
                    _uiState.value.isMuted,
                    clip.durationSeconds,
                    extras,
                )
            }
        }
    }


    /**
     * Called by onProgress as playback crosses 25%, 50% and 75%. Each slot builds the same
     * activity and differs only in event type: FIRST_QUARTER reports AD_PAGE_FIRST_QUARTER, MID
     * reports AD_PAGE_MID and SECOND_QUARTER reports AD_PAGE_THIRD. When the global ad-tracking
     * flag is off, nothing is reported and no pixels fire.
     */
    fun trackAdPage(answerSlot: AnswerSlot) {
        when (answerSlot) {
            AnswerSlot.SECOND_QUARTER -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    clipAdsAnalyticsManager.report(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_THIRD,
                            isMuted = uiStateFlow.value.isMuted,
                            pageTitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            clipActionType = clip.primaryAction?.type?.name,
                            clipHasAction = clip.primaryAction != null,
                            clipActionUrl = clip.primaryAction?.url,
                            clipActionText = clip.primaryAction?.text,
                            adIndex = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero().toLong(),
                            searchTerm = searchFilter?.query,
                            searchSort = searchFilter?.filter?.sortOrder?.serializedValue,
                            searchFilter = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            clipTitle = clip.title,
                            clipSource = "clips",
                            adFormat = clip.standardAdMetaData?.adFormat?.value,
                            googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            adPlacement = "Between Clips",
                            adType = "Between Clips",
                            clipId = clip.id,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    // The tracking pixels fire after the report and with the same event type, and
                    // in the other two slots too.
                    clipAdsAnalyticsManager.fireTrackingPixels(StorytellerUserActivity.EventType.AD_PAGE_THIRD, clip.trackingPixels)
                }
            }

            AnswerSlot.MID -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    clipAdsAnalyticsManager.report(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_MID,
                            isMuted = uiStateFlow.value.isMuted,
                            pageTitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            clipActionType = clip.primaryAction?.type?.name,
                            clipHasAction = clip.primaryAction != null,
                            clipActionUrl = clip.primaryAction?.url,
                            clipActionText = clip.primaryAction?.text,
                            adIndex = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero().toLong(),
                            searchTerm = searchFilter?.query,
                            searchSort = searchFilter?.filter?.sortOrder?.serializedValue,
                            searchFilter = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            clipTitle = clip.title,
                            clipSource = "clips",
                            adFormat = clip.standardAdMetaData?.adFormat?.value,
                            googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            adPlacement = "Between Clips",
                            adType = "Between Clips",
                            clipId = clip.id,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    clipAdsAnalyticsManager.fireTrackingPixels(StorytellerUserActivity.EventType.AD_PAGE_MID, clip.trackingPixels)
                }
            }

            AnswerSlot.FIRST_QUARTER -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    clipAdsAnalyticsManager.report(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                            isMuted = uiStateFlow.value.isMuted,
                            pageTitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            clipActionType = clip.primaryAction?.type?.name,
                            clipHasAction = clip.primaryAction != null,
                            clipActionUrl = clip.primaryAction?.url,
                            clipActionText = clip.primaryAction?.text,
                            adIndex = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero().toLong(),
                            searchTerm = searchFilter?.query,
                            searchSort = searchFilter?.filter?.sortOrder?.serializedValue,
                            searchFilter = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            clipTitle = clip.title,
                            clipSource = "clips",
                            adFormat = clip.standardAdMetaData?.adFormat?.value,
                            googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            adPlacement = "Between Clips",
                            adType = "Between Clips",
                            clipId = clip.id,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    clipAdsAnalyticsManager.fireTrackingPixels(
                        StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                        clip.trackingPixels
                    )
                }
            }
        }
    }

    /**
     * Reads the clip from the current state rather than the constructor's clip. An ad reports an
     * ad view; any other clip reports a mute toggle with its playing flag and an empty map when
     * extras is null. Both take the mute value from the global manager, not from local state.
     */
    fun reportAdView() {
        val clipModel = uiStateFlow.value.clip
        if (clipModel.isAd) {
            clipAdsAnalyticsManager.trackAdView(
                clipModel.subtitle,
                clipKey.collection,
                uiStateFlow.value.clip.initialized,
                clipModel,
                searchFilter,
                clipKey.type,
                feedPosition,
                globalMuteStateManager.muteState.value,
                extras
            )
        } else {
            clipAnalyticsManager.trackMuteToggle(
                clipModel,
                uiStateFlow.value.clip.initialized,
                clipKey.collection,
                searchFilter,
                clipKey.type,
                feedPosition,
                clipModel.isPlaying,
                globalMuteStateManager.muteState.value,
                extras ?: hashMapOf()
            )
        }
    }

    // Flips the unfollow confirmation dialog: true becomes false and false becomes true.
    fun updateLoadingState() {
        val currentState = uiStateFlow.value
        if (currentState.followableConfirmationDialogIsShowed)
            _uiState.update {
                it.copy(followableConfirmationDialogIsShowed = false)
            }
        else
            _uiState.update {
                it.copy(followableConfirmationDialogIsShowed = true)
            }
    }

    fun checkDisabledFeatures() {
        // Each disabled feature contributes its list of clip events; flatten below merges them
        // into one list.
        val disabledFeatures = Storyteller.disabledFunctionalFeatures.get().map {
            it.clipsEventList
        }
        // The share restriction applies only when every event of ClipShares appears among the
        // disabled events; a partial overlap dispatches nothing.
        if (disabledFeatures.flatten()
                .containsAll(StorytellerDisabledFunctionalFeature.ClipShares.clipsEventList)
        )
            // The two checks are independent, so both reducers can run, with the share check
            // first.
            _uiState.dispatch(RestartStateReducer)
        if (Storyteller.isClipLikesDisabled())
            _uiState.dispatch(ResetStateReducer)
    }

    // The page's calls (clipScreen). Their bodies follow the compiled single/* pieces named beside
    // each; the analytics of those pieces stay with their files.

    /** Audio focus changes: true asks the playing clip to stop its audio. */
    val audioPauseEvents get() = appContextProvider.eventFlow

    /** FollowableCategoriesUpdater: only the limits holder is replaced. */
    fun setFollowable(limitsHolder: FollowableCategoriesLimitsHolder) {
        // Only the holder changes; the dialog flags stay as they are.
        _uiState.update { it.copy(followableCategoriesLimitsHolder = limitsHolder) }
    }

    /** Back from another screen: the disabled features may have changed (OtherActivityListener). */
    fun onResume() = checkDisabledFeatures()

    /** The page is the current one and its screen has focus. */
    fun setPlaying(isPlaying: Boolean, isFocused: Boolean) {
        // The page is active only when both flags are true; for example, playing but unfocused
        // gives false.
        _uiState.update { it.copy(isActive = isPlaying && isFocused) }
    }

    /**
     * ClipCompletionJob: a playing clip of a resumed screen loads its subtitles; the disabled
     * features are checked in every case. DurationTrackingCoroutine: the clip's watch time runs
     * only then.
     */
    fun onLifecycle(isPlaying: Boolean, state: Lifecycle.State) {
        // Only RESUMED counts; STARTED or any other state stops the watch timer like a paused clip
        // does.
        val isResumed = state == Lifecycle.State.RESUMED
        if (isPlaying && isResumed) {
            // The stored subtitle preference decides whether subtitles load or clear, and it also
            // sets clip.isPlaying through applyMuteAndLoad.
            viewModelScope.launch { applyMuteAndLoad(prefs.isClipSubtitleEnabled()) }
            // Repeated resumed calls do not move startTime, so one interval is measured from its
            // first start.
            if (!eventTracker.isRunning) {
                eventTracker.startTime = System.currentTimeMillis()
                eventTracker.isRunning = true
            }
        } else if (eventTracker.isRunning) {
            // Adds the finished interval to the total: for example, startTime 10_000 and now
            // 13_500 add 3_500 ms.
            eventTracker.totalTime += System.currentTimeMillis() - eventTracker.startTime
            eventTracker.isRunning = false
        }
        // Runs in every lifecycle call, playing or not.
        checkDisabledFeatures()
    }

    /** ClipInitAction / ClipVisibilityCoroutine: the subtitles of a clip shown for the first time, as the user set them. */
    fun onClipStarted(context: Context) {
        // Launched, so the subtitle load never blocks the caller.
        viewModelScope.launch { applyMuteAndLoad(prefs.isClipSubtitleEnabled()) }
    }

    /**
     * Read through adPageUseCase, while init reads the same preference through
     * adCompletionUseCase; the secondary constructor builds both from one PreferenceService. The
     * same ClassCastException rule applies.
     */
    private val prefs get() = adPageUseCase.preferenceService as PrefsService

    /** ClipSubtitleToggle: the user turns the clip captions on or off; the choice is kept for every clip. */
    fun onSubtitleToggle() {
        // The new value is the opposite of what the state shows now, not of what is stored.
        val enable = !uiStateFlow.value.actions.shouldShowSubtitle
        // SharedPreferences.Editor.apply commits to memory at once and writes to disk in the
        // background.
        prefs.userPrefs.edit().putBoolean("CLIP_SUBTITLE_ENABLED", enable).apply()
        // The chosen value drives the load directly instead of being read back from preferences.
        viewModelScope.launch { applyMuteAndLoad(enable) }
        // The report uses the new value, so turning captions on reports ENABLED_CLIP_CAPTIONS.
        clipAnalyticsManager.report(clipActivity(if (enable) StorytellerUserActivity.EventType.ENABLED_CLIP_CAPTIONS else StorytellerUserActivity.EventType.DISABLED_CLIP_CAPTIONS))
    }

    /** DurationResetEffect: the clip's watch time starts again when it comes back. */
    fun onDisposeClip() {
        // All three fields are zeroed, and a running interval is dropped instead of being added to
        // totalTime.
        eventTracker.startTime = 0L
        eventTracker.totalTime = 0L
        eventTracker.isRunning = false
    }

    /** The page closes: an open unfollow confirmation closes with it. */
    fun onCloseClicked() {
        // It only closes the dialog; a closed dialog stays closed because the toggle is skipped.
        if (uiStateFlow.value.followableConfirmationDialogIsShowed) updateLoadingState()
    }

    /**
     * CategoryFollowCollector: the follow state of the clip's category, as the clip cache keeps the followed categories
     * (ReduceActionsWithFlag: isClipCached is the followed flag).
     */
    private suspend fun collectCategoryFollow() {
        // A clip without a category or without an externalId returns at once and never collects.
        val externalId = clip.clipCategory?.externalId ?: return
        // Each emitted map goes through the same membership test as the init snapshot, and every
        // result is dispatched, even when it has not changed.
        clipFetchUseCase.repository.cacheHolder.cache.followedCategories.collect { followed ->
            onCategoryFollowStatusChanged(followed.values.any { externalId in it })
        }
    }

    /**
     * Public, so other code can push a follow status through the same reducer.
     */
    fun onCategoryFollowStatusChanged(isFollowed: Boolean) = _uiState.dispatch(ReduceActionsWithFlag(isFollowed))

    /**
     * FollowCategoryAction: the follow button of the clip's category. A category that can be followed (no limit reached:
     * FollowableCategoriesLimitsHolder) is followed and reported; at its type's limit the limit dialog opens instead.
     */
    fun onFollowClicked() {
        // A clip without a category ignores the tap.
        val category = clip.clipCategory ?: return
        // A null type is passed as an empty string to both limit lookups.
        val type = category.type.orEmpty()
        val limits = uiStateFlow.value.followableCategoriesLimitsHolder
        // When the limits holder refuses and it has no limit for the type, nothing happens: no
        // follow, no dialog and no report.
        if (limits.resolveFollowable(false, type) { category.isFollowable }) {
            // The follow request runs in the background; the reports and the state update below do
            // not wait for it or check its outcome.
            viewModelScope.launch { adConfigSource.repository.followCategory(category.externalId.orEmpty(), category.name) }
            // The host app hears of follows it keeps itself (follows not kept by the Storyteller source).
            if (settingsHolder.getSettings().followFrom != "storyteller") {
                // With no delegate set, the safe call skips the callback.
                Storyteller.getStorytellerDelegate()?.categoryFollowActionTaken(category, true)
            }
            clipAnalyticsManager.trackFollowTap(
                category, clip, clip.initialized, clipKey.collection, "On Clip", clipKey.type, feedPosition,
                searchFilter, clip.isPlaying, uiStateFlow.value.isMuted, extras ?: hashMapOf()
            )
            // The follow state is dispatched last, after the report, which therefore still carries
            // the earlier state's mute value.
            _uiState.dispatch(EnableAllActionsReducer)
        } else if (limits.getCategoryLimit(type) != null) {
            // Opens the limit dialog; handleFollowingConfirmation or dismissFollowLimitDialog
            // closes it.
            _uiState.update { it.copy(followableLimitDialogIsShowed = true) }
            clipAnalyticsManager.report(clipActivity(StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_SHOWN).copy(currentCategory = category))
        }
    }

    /** The followed category's button asks to unfollow: the confirmation dialog opens (ViewModelCloseAction). */
    fun onUnfollowClicked() = updateLoadingState()

    /**
     * CategoryOpenAction: the unfollow confirmed: the dialog closes, the clip's category is unfollowed (ClipCategoryFetcher),
     * reported, and the follow flag clears.
     */
    fun handleUnFollowConfirmation() {
        // It toggles the dialog rather than closing it, so it expects the dialog to be open;
        // called while it is closed, it opens the dialog.
        updateLoadingState()
        clip.clipCategory?.let { category ->
            viewModelScope.launch { adConfigSource.repository.unfollowCategory(category.externalId.orEmpty(), category.name) }
            if (settingsHolder.getSettings().followFrom != "storyteller") {
                Storyteller.getStorytellerDelegate()?.categoryFollowActionTaken(category, false)
            }
            clipAnalyticsManager.trackUnfollowTap(
                category, clip, clip.initialized, clipKey.collection, "On Clip", clipKey.type, feedPosition,
                searchFilter, clip.isPlaying, uiStateFlow.value.isMuted, extras ?: hashMapOf()
            )
        }
        // The reset is dispatched even when the clip has no category.
        _uiState.dispatch(ResetActionsReducer.RESET_ACTIONS)
    }

    fun handleNotNowFollowingConfirmation() {
        // Sets false directly, unlike the toggle, so repeated calls keep the dialog closed.
        _uiState.update { it.copy(followableConfirmationDialogIsShowed = false) }
    }

    /** The follow limit dialog's action followed the category: the dialog closes. */
    fun handleFollowingConfirmation() {
        // Both limit-dialog handlers close the same flag; only the event type in the report
        // differs.
        _uiState.update { it.copy(followableLimitDialogIsShowed = false) }
        reportFollowLimit(StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_ACTION_BUTTON_TAPPED)
    }

    /** FollowableCategoryTracker: the follow limit dialog is dismissed, and reported. */
    fun dismissFollowLimitDialog() {
        _uiState.update { it.copy(followableLimitDialogIsShowed = false) }
        reportFollowLimit(StorytellerUserActivity.EventType.FOLLOWABLE_CATEGORY_LIMIT_DISMISSED)
    }

    /**
     * currentCategory is null for a clip without a category.
     */
    private fun reportFollowLimit(type: StorytellerUserActivity.EventType) =
        clipAnalyticsManager.report(clipActivity(type).copy(currentCategory = clip.clipCategory))

    fun setControlsVisible(isVisible: Boolean) {
        // The only place controlsVisible changes.
        _uiState.update { it.copy(controlsVisible = isVisible) }
    }

    /** LikeChangeHandler / ClipLikeUpdater: the like is kept in the liked clip ids. */
    fun onLikeClicked() = applyRating(0, !uiStateFlow.value.actions.isClipLiked)

    /**
     * The rating argument is not read here. When likes are disabled globally, the cache and the
     * report are skipped, but the state still takes isLiked. A like adds a one-element set; an
     * unlike removes the id from clipIds directly.
     */
    fun applyRating(rating: Int, isLiked: Boolean) {
        if (!Storyteller.isClipLikesDisabled()) {
            if (isLiked) adLoader.addClipIds(setOf(clip.id)) else adLoader.clipIds.remove(clip.id)
            // ClipLikeUpdater: the like or unlike is reported.
            clipAnalyticsManager.report(clipActivity(if (isLiked) StorytellerUserActivity.EventType.LIKED_CLIP else StorytellerUserActivity.EventType.UNLIKED_CLIP))
        }
        _uiState.dispatch(EnabledActionsReducer(isLiked))
    }

    /**
     * The clip's share link goes to the system share sheet. ShareTrackingAction: the tap is reported and counted (the
     * clip cache's share counts, shown beside the clip's own).
     */
    fun onShareClicked() {
        // Reported before the count changes or the chooser opens.
        clipAnalyticsManager.report(clipActivity(StorytellerUserActivity.EventType.SHARE_BUTTON_TAPPED))
        val counts = adConfigSource.repository.cacheHolder.cache.viewCounts
        // The count starts from 0 when absent: no entry becomes 1, and 4 becomes 5.
        counts[clip.id] = counts[clip.id].orZero() + 1
        _uiState.dispatch(IncrementPageReducer)
        val context = DependencyGraph.getInstance().context
        // The share text is the deep link, or the clip URL when the deep link is empty.
        val send = Intent(Intent.ACTION_SEND).setType("text/plain")
            .putExtra(Intent.EXTRA_TEXT, clip.shareDeepLink.ifEmpty { clip.url })
        // As the stories' share does (StoryShareHelper): the chooser's callback goes to the clip
        // receiver, which logs SHARE_SUCCESS with the chosen target. Its scope and page type travel
        // as marshalled bytes.
        val scope = if (searchFilter != null) SearchScope(searchFilter, false, clipKey.collection)
            else ClipsScope(clipKey.collection, clipKey.categoryId)
        // Only a key whose type equals SecondaryClipState counts as the Following page; every
        // other type shares as ForYou.
        val pageType = if (clipKey.type == SecondaryClipState) EmbeddedClipsPageType.Following
            else EmbeddedClipsPageType.ForYou()
        // Writes a Parcelable into a pooled Parcel, takes its raw bytes and recycles the parcel.
        // The receiver needs the class name sent beside the bytes to read them back.
        val bytes = { value: Parcelable ->
            val parcel = Parcel.obtain()
            value.writeToParcel(parcel, 0)
            parcel.marshall().also { parcel.recycle() }
        }
        // ARG_CLIP_COUNT is -1 when the cache holds no feed for this clip key.
        val shareArgs = bundleOf(
            "ARG_SCOPE_TYPE" to scope::class.java.simpleName,
            "ARG_SCOPE_ID" to bytes(scope),
            "ARG_EMBEDDED_CLIPS_PAGE_TYPE" to pageType::class.java.simpleName,
            "ARG_EMBEDDED_CLIPS_TYPE" to bytes(pageType),
            "ARG_CLIP_ID" to clip.id,
            "ARG_CLIP_INDEX" to clip.initialized,
            "ARG_CLIP_COUNT" to (adConfigSource.repository.cacheHolder.cache.clipFeeds[clipKey]?.clips?.size ?: -1),
            "ARG_CLIP_TITLE" to clip.title,
            "ARG_PLAYBACK_MODE" to PlaybackMode.CLIP.mode,
        )
        // replaceExtras drops any extras already on the intent and keeps only shareArgs.
        val broadcastIntent = Intent(context, ShareClipBroadcastReceiver::class.java)
            .replaceExtras(shareArgs)
        // Mutable, so the chooser can fill in the chosen target (an immutable one drops it).
        val broadcast = PendingIntent.getBroadcast(
            context, 0, broadcastIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE
        )
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the graph's context, start
        // the chooser.
        context.startActivity(Intent.createChooser(send, null, broadcast.intentSender).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }

    /** ProgressTrackingLambda: the progress, and the subtitle cue shown at it. */
    fun onProgress(progress: Long, duration: Long) {
        // Position and duration are in the same unit; the cue lookup compares them against
        // TimeParser.toMillis values.
        playbackTimes.position = progress
        playbackTimes.duration = duration
        val cues = uiStateFlow.value.subtitleList
        if (cues.isNotEmpty()) {
            // The first cue whose inclusive start and end contain the progress wins. For a cue
            // from 1000 to 2500, progress 2500 shows it, and 2501 shows the next cue that contains
            // it or no text.
            val cue = cues.find { TimeParser.toMillis(it.startTime) <= progress && progress <= TimeParser.toMillis(it.endTime) }
            // With no cues loaded, the subtitle text is left as it is.
            _uiState.update { it.copy(subtitleText = cue?.text ?: "") }
        }
        // ProgressTrackingLambda: an ad's quarters are reported once a pass (playback gone back rearms them), and
        // at 95% its completion.
        if (clip.isAd && duration > 0) {
            // A zero duration is excluded above, so the division never uses 0.
            val ratio = progress.toFloat() / duration.toFloat()
            // A ratio below the last one rearms all four reports. For example, after 0.8 a seek to
            // 0.1 clears the flags, and 0.26 then reports FIRST_QUARTER again.
            if (ratio < playbackSpeed) {
                hasMuteOverride = false
                hasPendingAd = false
                isAdLoaded = false
                isTrackingSent = false
            }
            // Saved on every call, so only the step from one call to the next counts as going
            // back.
            playbackSpeed = ratio
            // The thresholds are checked in order on every call, so one jump can fire several.
            // From 0.1 to 0.96 fires FIRST_QUARTER, MID, SECOND_QUARTER and completion within one
            // call.
            if (!hasMuteOverride && ratio >= 0.25f) {
                hasMuteOverride = true
                trackAdPage(AnswerSlot.FIRST_QUARTER)
            }
            if (!hasPendingAd && ratio >= 0.5f) {
                hasPendingAd = true
                trackAdPage(AnswerSlot.MID)
            }
            if (!isAdLoaded && ratio >= 0.75f) {
                isAdLoaded = true
                trackAdPage(AnswerSlot.SECOND_QUARTER)
            }
            if (!isTrackingSent && ratio >= 0.95f) {
                isTrackingSent = true
                // Both arguments are the completion type; the clip is an ad here, so
                // reportPlayback picks adType.
                reportPlayback(StorytellerUserActivity.EventType.AD_PAGE_COMPLETE, StorytellerUserActivity.EventType.AD_PAGE_COMPLETE)
            }
        }
    }

    fun onPlaybackStarted() {
        // Clears both flags whenever playback starts, including after retry.
        _uiState.update { it.copy(isLoading = false, isError = false) }
        // ResumeClipAnalytics: only a clip the user paused reports its resume.
        if (isPausedByUser) {
            // Cleared before the report, so a second start without a pause reports nothing.
            isPausedByUser = false
            reportPlayback(StorytellerUserActivity.EventType.RESUMED_CLIP, StorytellerUserActivity.EventType.RESUMED_AD_PAGE)
        }
    }

    /** PausedClipTracker: the user paused the clip. */
    fun onPlaybackPaused() {
        // The paused position is saved as elapsed time.
        playbackTimes.elapsed = playbackTimes.position
        // Set even when reportPlayback reports nothing, so the next start still clears it.
        isPausedByUser = true
        reportPlayback(StorytellerUserActivity.EventType.PAUSED_CLIP, StorytellerUserActivity.EventType.PAUSED_AD_PAGE)
    }

    /**
     * Declared after the methods that use it, but as a property it is initialized to false when
     * the view model is built.
     */
    private var isPausedByUser = false

    /**
     * PausedClipTracker / ResumeClipAnalytics: a live clip reports nothing; an ad reports [adType] (with its
     * tracking pixels) only while ad tracking is enabled; any other clip reports [clipType].
     */
    private fun reportPlayback(clipType: StorytellerUserActivity.EventType, adType: StorytellerUserActivity.EventType) {
        // A live clip, and an ad while ad tracking is off, report nothing and fire no pixels.
        if (clip.isLive || (clip.isAd && !Storyteller.isAdTrackingEnabled.get())) return
        val action = clip.primaryAction
        // Ads report to the ads analytics manager and all other clips to the clip analytics
        // manager.
        val sink = if (clip.isAd) clipAdsAnalyticsManager else clipAnalyticsManager
        sink.report(
            StorytellerUserActivity(
                type = if (clip.isAd) adType else clipType,
                isMuted = uiStateFlow.value.isMuted,
                isAd = clip.isAd,
                clipId = clip.id,
                clipTitle = clip.title,
                clipIndex = clip.initialized,
                clipActionType = action?.type?.value,
                clipHasAction = action != null,
                clipActionUrl = action?.url,
                clipActionText = action?.text,
                duration = clip.duration?.toLong(),
                searchTerm = searchFilter?.query,
                searchSort = searchFilter?.filter?.sortOrder?.serializedValue,
                searchFilter = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                isLive = clip.isLive,
                adId = clip.adId,
                adIndex = if (clip.isAd) feedPosition else null,
                adFormat = clip.standardAdMetaData?.adFormat?.value,
                googleAdResponseId = clip.standardAdMetaData?.googleAdResponseId,
                adPlacement = if (clip.isAd) "Between Clips" else null,
                collection = clipKey.collection,
                categories = clip.categories.map { it.name },
                categoryDetails = clip.categories,
                extras = extras,
            )
        )
        // Pixels fire only for ads, after the report and with the ad event type.
        if (clip.isAd) clipAdsAnalyticsManager.fireTrackingPixels(adType, clip.trackingPixels)
    }

    /** LoopCompletedTracker: a finished loop starts the clip's flags again. */
    fun onPlaybackCompleted() {
        // Rearms the four ad reports for the next loop. playbackSpeed is left as it is, and a new
        // loop that starts below the last ratio rearms them in onProgress as well.
        hasMuteOverride = false
        hasPendingAd = false
        isAdLoaded = false
        isTrackingSent = false
        // Counts every finished loop, live clips and ads included.
        clip.playCount++
        // LoopCompletedTracker: a clip's finished loop is reported (live clips and ads report none here).
        if (!clip.isLive && !clip.isAd) {
            // The report carries the LOOP opened reason on top of the clip's usual fields.
            clipAnalyticsManager.report(clipActivity(StorytellerUserActivity.EventType.COMPLETED_LOOP).copy(openedReason = OpenedReason.LOOP.serializedValue))
        }
    }

    /** The clip's fields of this page's reports, on this version's activity fields. */
    private fun clipActivity(type: StorytellerUserActivity.EventType) = StorytellerUserActivity(
        type = type,
        isMuted = uiStateFlow.value.isMuted,
        clipId = clip.id,
        clipTitle = clip.title,
        clipIndex = clip.initialized,
        clipActionType = clip.primaryAction?.type?.value,
        clipHasAction = clip.primaryAction != null,
        clipActionUrl = ClipActivityTracker.filterShareUrl(clip.primaryAction?.url, clip),
        clipActionText = clip.primaryAction?.text,
        duration = clip.duration?.toLong(),
        searchTerm = searchFilter?.query,
        searchSort = searchFilter?.filter?.sortOrder?.serializedValue,
        searchFilter = searchFilter?.filter?.let { Preconditions.filterToString(it) },
        isLive = clip.isLive,
        collection = clipKey.collection,
        categories = clip.categories.map { it.name },
        categoryDetails = clip.categories,
        metadata = clip.metadata?.mapValues { it.value.toString() },
        eyebrow = clip.eyebrow,
        clipIsPlaying = clip.isPlaying,
        extras = extras,
    )

    fun onPlaybackError(message: String, code: Int, isFatal: Boolean) {
        // Every error is logged with its code and message; only a fatal one changes state.
        Log.w("ClipViewModel", "playback error $code: $message")
        // The isError flag stays until onPlaybackStarted or retry clears it.
        if (isFatal) _uiState.update { it.copy(isError = true) }
    }

    fun retry() {
        // Clears only the error flag; restarting playback is left to the caller.
        _uiState.update { it.copy(isError = false) }
    }
}
