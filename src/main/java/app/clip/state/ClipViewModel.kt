package app.clip.state

import actions.ActionRouter
import ads.AdsManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.clips2.CategoryDataSource
import app.clips2.CategoryStore
import app.clips2.ClipIdCacheWriter
import app.clips2.ClipSourceSelector
import app.clips2.ClipStateProvider
import app.clips2.ConsentChecks
import app.clips2.SettingsHolder
import app.clips2.ThemeProvider
import app.feed.PreferenceHolder
import app.feed.PreferenceHolderAlt
import app.feed.SubtitleLoader
import app.interactions.ActivityEventTrackerState
import app.interactions.ActivityTrackerInterface
import app.interactions.AdEventTracker
import app.interactions.ClipAdsAnalytics
import app.storyteller.ads.StorytellerDelegateProvider
import clip2.ClipKey
import clip2.ClipModel
import meldedor.FollowableCategoriesLimitsHolder
import com.torsano.Storyteller
import com.torsano.cliprefactoring.presentation.clip.single.AnswerSlot
import com.torsano.cliprefactoring.presentation.clip.single.AppContextFactory
import com.torsano.cliprefactoring.presentation.clip.single.CategoryFollowCollector
import com.torsano.cliprefactoring.presentation.clip.single.ClipEventCollector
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
import ui.theme.ClipFallbackTheme
import java.util.HashMap

internal class ClipViewModel(
    private val clip: ClipModel,
    private val clipKey: ClipKey,
    theme: UiTheme.Theme?,
    settingsTheme: SettingsTheme?,
    private val searchFilter: SearchInput?,
    private val feedPosition: Int,
    private val extras: HashMap<String, Any>?,
    clipFallbackTheme: ClipFallbackTheme,
    themeProvider: ThemeProvider,
    consentChecks: ConsentChecks,
    settingsHolder: SettingsHolder,
    private val exoPlayerService: ClipLayoutConfig,
    private val clipTrackingStore: CategoryDataSource,
    private val clipStateStore: CategoryDataSource,
    private val clipPageSource: CategoryStore,
    private val clipFetchUseCase: ClipSourceSelector,
    private val themeSource: ThemeProvider,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val adLoader: ClipIdCacheWriter,
    private val adRequestStore: CategoryDataSource,
    private val adConfigSource: ClipStateProvider,
    private val storytellerSettings: ActionRouter,
    private val pageLoader: SubtitleLoader,
    private val adPageUseCase: PreferenceHolderAlt,
    private val adCompletionUseCase: PreferenceHolder,
    private val playbackAnalyticsUseCases: ActivityEventTrackerState,
    private val eventTracker: AdsManager,
    private val clipAnalyticsManager: ActivityTrackerInterface,
    private val clipAdsAnalyticsManager: ClipAdsAnalytics,
    screenEventsFlow: EventFlow,
    private val playbackTimes: PlaybackProgressTracker,
    private val globalMuteStateManager: GlobalMuteStateManager
) : ViewModel() {

    // Assigned in the first init block rather than inline, because its starting value is built
    // from several stores and providers.
    internal val _uiState: MutableStateFlow<ClipState>

    init {
        // Falls back to the provider's theme when no settings theme is passed in.
        val resolvedSettingsTheme = settingsTheme ?: themeProvider.getTheme()
        val resolvedTheme = theme ?: clipFallbackTheme.getDefaultTheme()

        val clipId = clip.id
        val isClipCached = clipTrackingStore.repository.cacheHolder.cache.cachedClipIds.contains(clipId)
        // A clip with no recorded count starts at 0 rather than null.
        val clipCount = consentChecks.repository.cacheHolder.cache.clipCounts[clipId].orZero()
        val clipSettingEnabled = settingsHolder.settingsSource.getSettings().clipActionsEnabled
        val clipSubtitleEnabled = adCompletionUseCase.preferences.shouldEnableSubtitles()

        // Liked state always starts false here and is not read from any store.
        val clipActions =
            ClipActionsScope(
                isClipCached = isClipCached,
                clipCount = clipCount,
                isClipLiked = false,
                isClipSettingEnabled = clipSettingEnabled,
                shouldShowSubtitle = clipSubtitleEnabled
            )

        val followableCategoriesLimitsHolder = FollowableCategoriesLimitsHolder()

        // The clip starts inactive and not loading, with empty subtitles. Its mute flag is seeded
        // from the global mute state at construction time.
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
                isActive = false,
                isMuted = globalMuteStateManager.muteState.value
            )
        )
    }

    // Must stay below the first init block. Kotlin runs initializers and init blocks in source
    // order, so placing this above it would call asStateFlow on an unassigned _uiState.
    val uiStateFlow: StateFlow<ClipState> = _uiState.asStateFlow()

    private val _events = MutableSharedFlow<ClipAction>()
    val events = _events.asSharedFlow()

    private var isTrackingSent = false
    var isAdLoaded = false
    private var hasMuteOverride = false
    private var hasPendingAd = false
    private var playbackSpeed = 0f
    private val appContextProvider by lazy(AppContextFactory)

    // This block runs after the properties above it are initialized. The collectors receive this
    // view model and may run at once on viewModelScope, so moving it higher would let them see
    // uninitialized fields.
    init {
        with(playbackTimes) {
            // Zeroes the shared progress tracker before any collector starts, so this clip's
            // playback is measured from 0.
            position = 0L
            duration = 0L
            elapsed = 0L
        }
        viewModelScope.launch(block = CategoryFollowCollector(this@ClipViewModel))

        screenEventsFlow.events.onEach(ClipEventCollector(this@ClipViewModel))
            .launchIn(viewModelScope)
        val standardAdMetaData = clip.standardAdMetaData
        // A banner ad takes precedence. When both banner and native metadata are present, only the
        // banner's actions are collected, and with neither nothing is collected.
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

        // Keeps isMuted in step with mute changes made outside this clip after the initial value
        // read in the first init block.
        globalMuteStateManager.muteChanges.onEach(MuteStateCollector(this@ClipViewModel))
            .launchIn(viewModelScope)
    }

    // The flag is also stored on the clip as its playing state. When false, subtitles are cleared.
    // When true, subtitles load only if a URL exists, and a null URL leaves the current list
    // unchanged. subtitleText is not set on the load path.
    internal suspend fun applyMuteAndLoad(isNotMuted: Boolean) {
        clip.isPlaying = isNotMuted
        // Runs before the subtitle load so the actions reducer is applied without waiting on it.
        _uiState.dispatch(ReduceActionsEnabled(isNotMuted))
        if (!isNotMuted) {
            _uiState.update { it.copy(subtitleText = "", subtitleList = emptyList()) }
        } else {
            // Load subtitles only when the clip has a subtitle URL
            clip.subtitleUrl?.let { url ->
                val subtitles = pageLoader.loadSubtitles(url)
                _uiState.update { it.copy(subtitleList = subtitles) }
            }
        }
    }

    // Mute toggles update the global and local mute state and are reported. Every other ad action
    // goes to ad analytics with the current mute state.
    fun onAdAction(response: StorytellerGamAdAction) {
        when (response) {
            is StorytellerGamAdAction.MuteStateToggled -> {
                // A missing settings theme counts as not dark.
                val isSettingDark = _uiState.value.settingsTheme?.isDark() ?: false
                // The global state is set before the local copy, so other clips following
                // muteChanges see the same value.
                globalMuteStateManager.setMuteState(
                    response.isMuted,
                    isSettingDark,
                    true,
                )

                _uiState.update { state ->
                    state.copy(isMuted = response.isMuted)
                }
                // Called after the state update, so the report reflects the toggled mute state.
                reportAdView()
            }

            else -> {
                clipAdsAnalyticsManager.trackAdAction(
                    clip.subtitle,
                    clip.title,
                    clip.adId,
                    clip.primaryAction != null,
                    clip.primaryAction?.type?.name,
                    clip.primaryAction?.title,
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


    // Nothing is recorded or fired when ad tracking is disabled, and then neither the activity nor
    // the pixels are sent.
    fun trackAdPage(answerSlot: AnswerSlot) {
        when (answerSlot) {
            AnswerSlot.SECOND_QUARTER -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    // Requires the analytics manager to also implement AdEventTracker. Otherwise
                    // this cast throws ClassCastException.
                    val tracker = clipAdsAnalyticsManager as AdEventTracker
                    tracker.trackActivity(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_THIRD,
                            isMuted = uiStateFlow.value.isMuted,
                            subtitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            actionType = clip.primaryAction?.type?.name,
                            hasAction = clip.primaryAction != null,
                            actionUrl = clip.primaryAction?.url,
                            actionText = clip.primaryAction?.title,
                            feedType = clipKey.type.value as String,
                            feedPosition = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero(),
                            searchTerm = searchFilter?.query,
                            sortOrder = searchFilter?.filter?.sortOrder?.serializedValue,
                            filters = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            title = clip.title,
                            contentType = "clips",
                            adProvider = clip.standardAdMetaData?.adFormat?.value,
                            adResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            placement = "Between Clips",
                            placementName = "Between Clips",
                            clipDuration = clip.durationSeconds,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    // Pixels are fired after the activity and use the same event type as the
                    // activity sent above.
                    tracker.fireTrackingPixels(StorytellerUserActivity.EventType.AD_PAGE_THIRD, clip.trackingPixels)
                }
            }

            AnswerSlot.MID -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    val tracker = clipAdsAnalyticsManager as AdEventTracker
                    tracker.trackActivity(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_MID,
                            isMuted = uiStateFlow.value.isMuted,
                            subtitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            actionType = clip.primaryAction?.type?.name,
                            hasAction = clip.primaryAction != null,
                            actionUrl = clip.primaryAction?.url,
                            actionText = clip.primaryAction?.title,
                            feedType = clipKey.type.value as String,
                            feedPosition = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero(),
                            searchTerm = searchFilter?.query,
                            sortOrder = searchFilter?.filter?.sortOrder?.serializedValue,
                            filters = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            title = clip.title,
                            contentType = "clips",
                            adProvider = clip.standardAdMetaData?.adFormat?.value,
                            adResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            placement = "Between Clips",
                            placementName = "Between Clips",
                            clipDuration = clip.durationSeconds,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    tracker.fireTrackingPixels(StorytellerUserActivity.EventType.AD_PAGE_MID, clip.trackingPixels)
                }
            }

            AnswerSlot.FIRST_QUARTER -> {
                if (Storyteller.isAdTrackingEnabled.get()) {
                    val tracker = clipAdsAnalyticsManager as AdEventTracker
                    tracker.trackActivity(
                        StorytellerUserActivity(
                            type = StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                            isMuted = uiStateFlow.value.isMuted,
                            subtitle = clip.subtitle,
                            clipIndex = clip.initialized,
                            actionType = clip.primaryAction?.type?.name,
                            hasAction = clip.primaryAction != null,
                            actionUrl = clip.primaryAction?.url,
                            actionText = clip.primaryAction?.title,
                            feedType = clipKey.type.value as String,
                            feedPosition = feedPosition,
                            pageType = clip.pageType.value,
                            duration = clip.duration.orZero(),
                            searchTerm = searchFilter?.query,
                            sortOrder = searchFilter?.filter?.sortOrder?.serializedValue,
                            filters = searchFilter?.filter?.let { Preconditions.filterToString(it) },
                            isLive = false,
                            adId = clip.adId,
                            title = clip.title,
                            contentType = "clips",
                            adProvider = clip.standardAdMetaData?.adFormat?.value,
                            adResponseId = clip.standardAdMetaData?.googleAdResponseId,
                            placement = "Between Clips",
                            placementName = "Between Clips",
                            clipDuration = clip.durationSeconds,
                            categories = clip.categories?.map { it.name },
                            collection = clipKey.collection,
                            categoryDetails = clip.categories,
                            extras = extras,
                        )
                    )
                    tracker.fireTrackingPixels(
                        StorytellerUserActivity.EventType.AD_PAGE_FIRST_QUARTER,
                        clip.trackingPixels
                    )
                }
            }
        }
    }

    // Reads the clip from the current state, not the constructor argument. Ad clips report an ad
    // view, and other clips report a mute toggle. Both use the global mute state at the time of
    // the call.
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
                extras
            )
        }
    }

    // Flips isLoading: true becomes false and false becomes true.
    fun updateLoadingState() {
        val currentState = uiStateFlow.value
        if (currentState.isLoading)
            _uiState.update {
                it.copy(isLoading = false)
            }
        else
            _uiState.update {
                it.copy(isLoading = true)
            }
    }

    // Flattens the event lists of all disabled features into one list.
    fun checkDisabledFeatures() {
        val disabledFeatures = Storyteller.disabledFunctionalFeatures.get().map {
            it.clipsEventList
        }
        // Clip shares count as disabled only when every one of its events appears somewhere in
        // that list, even if spread across several features. For example, if ClipShares lists
        // events a and b, one feature disabling a and another disabling b is enough.
        if (disabledFeatures.flatten()
                .containsAll(StorytellerDisabledFunctionalFeature.ClipShares.clipsEventList)
        )
            _uiState.dispatch(RestartStateReducer.RESTART_STATE)
        // Checked independently of the shares check, so both reducers can be applied in one call.
        if (Storyteller.isClipLikesDisabled())
            _uiState.dispatch(ResetStateReducer.RESET_STATE)
    }
}
