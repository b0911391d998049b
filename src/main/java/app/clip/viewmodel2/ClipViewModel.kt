/*
 * Holds the clip screen's UI state in one MutableStateFlow and keeps it current from several flows
 * collected in viewModelScope. Construction resolves the theme and seeds the state. When a
 * settings theme exists, it also passes the ringer mode to the global mute manager. It then starts
 * exactly one load: a search, a single clip fetch or loadClip(true). loadClip turns loading,
 * success and error results into the loading, empty-feed and error fields, and getClipDuration and
 * handleAction read the current clip from that same state. onCleared releases audio focus and
 * cancels collectJob.
 */
package app.clip.viewmodel2

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioFocusManager
import app.clip.feed.BraneTraRepository
import clip2.BraneTraTypes
import clip2.ClipModel
import clip2.ClipKey
import cacheholder.ClipCacheHolder
import app.clips2.ClipLoader
import app.clips2.ClipStateProvider
import app.settings.SettingsRepository2
import app.clips2.UiState
import ui.theme.ThemeHolder
import com.torsano.ui.compose.components.cards.ActionManager as ActionRouter
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipAdsAnalytics
import cards.ClipButtonOpenAction
import mute.GlobalMuteStateManager
import app.pager.ClosedSheetState
import app.storyteller.ads.StorytellerDelegateProvider
import app.di2.NumberUtils
import app.extensions.orFalse
import categories.CategorySettings
import app.ui.sheet.WebViewContainerCache
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.volume.VolumeChangeManager
import java.util.HashMap

class ClipViewModel(
    val startClipId: String,
    val clipKey: ClipKey,
    val searchQuery: SearchInput?,
    val autoPlay: Boolean,
    theme: UiTheme.Theme?,
    val extras: HashMap<Any, Any>?,
    themeProvider: ThemeHolder,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    val clipDataSource: ClipLoader,
    private val clipLoader: ClipLoader,
    val clipFetcher: BraneTraRepository,
    val clipCache: ClipCacheHolder,
    val clipCardFactory: ActionManager,
    val navigator: ActionRouter,
    val webViewPreloader: WebViewContainerCache,
    val appContext: Context,
    val clipAnalyticsManager: ActivityTrackerInterface,
    private val clipAdsAnalyticsManager: ClipAdsAnalytics,
    private val clipMetadataRepository: ClipStateProvider,
    val clipAdsRepository: ClipStateProvider,
    braneTraService: BraneTraRepository,
    settingsThemeProvider: SettingsRepository2,
    val globalMuteStateManager: GlobalMuteStateManager,
    val volumeChangeManager: VolumeChangeManager,
    settingsHolder: SettingsRepository2
) : ViewModel() {

    /**
     * A theme passed in wins; otherwise the holder resolves one from the app context.
     */
    private val resolvedTheme = theme ?: themeProvider.resolveTheme(appContext)
    private val initialSettingsTheme =
        settingsThemeProvider.loadSettings().theme
    /**
     * Snapshot taken at construction; later mute changes reach the state only through the
     * mute-sync collector in init.
     */
    private val initialMutedState = globalMuteStateManager.mutedState.value
    private val isSearchEnabled =
        settingsHolder.loadSettings().enableSearch

    /**
     * Kept so loadClip can cancel the previous load before it starts another.
     */
    private var loadJob: Job? = null
    /**
     * Never assigned in this class; onCleared cancels and clears whatever job callers stored here.
     */
    var collectJob: Job? = null

    /**
     * Starting state: loading, no feed, no current clip, the collection tab and a closed sheet;
     * the collectors in init and loadClip change it from here.
     */
    private val stateHolder = ClipTabsState(
        isLoading = true,
        isFeedEmpty = false,
        isError = false,
        error = null,
        braneTraModel = null,
        theme = resolvedTheme,
        currentClip = null,
        isPrimaryButtonClicked = false,
        followCategoryStatusModel = CategorySettings(null),
        settingsTheme = initialSettingsTheme,
        isMuted = initialMutedState,
        bottomSheetState = ClosedSheetState(null),
        currentTabType = BraneTraTypes.COLLECTION,
        isSearchEnabled = isSearchEnabled
    )
    /**
     * Public and mutable, so outside code can update the state too; uiState is a read-only view of
     * the same flow.
     */
    val uiStateFlow = MutableStateFlow(stateHolder)

    val uiState = uiStateFlow.asStateFlow()

    /**
     * Built on first use: init touches it only when a settings theme exists, and onCleared always
     * does.
     */
    val audioFocusController: AudioFocusManager by lazy {
        AudioFocusManager(appContext)
    }

    init {

        val current = uiStateFlow.value
        if (current.settingsTheme != null) {
            val audioManager = audioFocusController.audioManager
            // Both silent and vibrate count as silent, so a phone set to vibrate passes true.
            val isSilent =
                audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                        audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE

            // Hands the default-mute, global-mute and ringer-respect flags, a constant true and
            // the silent flag to the manager, in the order update expects.
            globalMuteStateManager.update(
                current.settingsTheme.isMutedByDefault(),
                current.settingsTheme.isGlobalMuteEnabled,
                current.settingsTheme.isRingerModeRespected,
                true,
                isSilent
            )
        }

        // The followed categories, as the clip cache keeps them, are the feed state: each is a Success.
        val feedFlow = braneTraService.cacheHolder.cache.followedCategories.map { UiState.Success(it) }
        // distinctUntilChanged drops repeated equal lists; every value is a Success, so each new
        // list only clears isLoading.
        feedFlow.distinctUntilChanged().onEach {
            when (it) {
                is UiState.Success -> uiStateFlow.update { state -> state.copy(isLoading = false) }

                else -> Unit
            }
        }.launchIn(viewModelScope)
        // A search query takes priority, then autoPlay fetches the start clip, and otherwise the
        // feed loads with the initial-load rules.
        if (searchQuery == null) {
            if (autoPlay) {
                viewModelScope.launch {
                    clipFetcher.fetchClip(startClipId)
                }
            } else {
                loadClip(true)
            }
        } else {
            viewModelScope.launch {
                clipDataSource.searchClips(searchQuery)
            }
        }
        // The feed of this screen's key, as the list loads it into the clip cache, is the header's
        // feed (title, title image, whether the Following tab shows).
        clipMetadataRepository.observeClipState(clipKey).onEach { feed ->
            if (feed != null) uiStateFlow.update { it.copy(isLoading = false, isError = false, braneTraModel = feed) }
        }.launchIn(viewModelScope)
        // Each emission of clipMetadata triggers clearClipMetaData; the emitted value itself is
        // never read.
        viewModelScope.launch {
            clipMetadataRepository.clipMetadata.collect {
                clipMetadataRepository.clearClipMetaData()
            }
        }

        // Only with mute sync enabled does isMuted follow the global manager; otherwise it keeps
        // the value captured at construction.
        if (uiStateFlow.value.settingsTheme?.isMuteSyncEnabled.orFalse()) {
            globalMuteStateManager.isMuted.onEach { muted ->
                uiStateFlow.update { it.copy(isMuted = muted) }
            }.launchIn(viewModelScope)
        }
    }


    /**
     * Returns at once when the key has no collection. isInitialLoad picks both the query key and
     * the category list that decides emptiness.
     */
    fun loadClip(isInitialLoad: Boolean) {
        if (clipKey.collection.isEmpty()) return
        // Cancelling first means only the newest load writes to the state.
        loadJob?.cancel()

        // The initial load drops the category from the key
        val query = if (isInitialLoad) clipKey.copy(categoryId = null) else clipKey
        val fetchClipFlow = clipLoader.loadClip(query)
        loadJob = fetchClipFlow.onEach { result ->
            when (result) {
                is UiState.Loading -> {
                    uiStateFlow.update { it.copy(isLoading = true, error = null) }
                }

                is UiState.Success -> {
                    uiStateFlow.update { it.copy(isLoading = false, error = null) }

                    // Success data destructures as (all categories, default category); the initial
                    // load judges emptiness by the default list and later loads by the full list.
                    val (allCategories, defaultCategory) = result.data
                    val selectedCategory = if (isInitialLoad) defaultCategory else allCategories

                    // An empty selection marks the feed empty and stores the EMPTY sentinel as the
                    // current clip.
                    if (selectedCategory.isEmpty()) {
                        uiStateFlow.update {
                            it.copy(
                                isFeedEmpty = true,
                                currentClip = ClipModel.EMPTY,
                            )
                        }
                    } else {
                        // A non-empty feed turns the EMPTY sentinel back into null but leaves a
                        // real current clip untouched.
                        uiStateFlow.update {
                            it.copy(
                                isFeedEmpty = false,
                                currentClip = if (it.currentClip == ClipModel.EMPTY) null else it.currentClip,
                            )
                        }
                    }
                }

                is UiState.Error -> {
                    // An error also marks the feed empty with the EMPTY clip, so the error is
                    // shown over an empty feed.
                    uiStateFlow.update {
                        it.copy(
                            isLoading = false,
                            error = result.error,
                            isFeedEmpty = true,
                            currentClip = ClipModel.EMPTY,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Finds the current clip in the cached feed for this key with the active tab type swapped in;
     * a missing feed, clip or duration reaches NumberUtils.orZero as null.
     */
    fun getClipDuration(): Int {
        val type =  uiStateFlow.value.currentTabType
        return NumberUtils.orZero(
            clipMetadataRepository.repository.cacheHolder.cache
                .clipFeeds[clipKey.copy(type = type)]?.clips?.find { it.id == uiStateFlow.value.currentClip?.id }?.duration
        )
    }


    /**
     * Does nothing while the current clip is an ad; otherwise the action, wrapped with the extras
     * map, goes to the navigator in a coroutine.
     */
    fun handleAction(activity: Activity, action: Action) {
        val currentClip = uiStateFlow.value.currentClip
        if (currentClip?.isAd.orFalse()) return
        viewModelScope.launch {
            navigator.handleAction(activity, ClipButtonOpenAction(action, extras))
        }
    }

    /**
     * Abandons audio focus only if a request exists, then cancels and clears collectJob and clears
     * the volume manager's listener.
     */
    override fun onCleared() {
        super.onCleared()
        val focusRequest = audioFocusController.focusRequest
        if (focusRequest != null) {
            audioFocusController.audioManager.abandonAudioFocusRequest(focusRequest)
        }
        collectJob?.cancel()
        collectJob = null
        volumeChangeManager.listener = null
    }
}
