package app.clip.viewmodel2

import android.app.Activity
import android.content.Context
import android.media.AudioManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.audio.AudioFocusManager
import app.clip.feed.BraneTraRepository
import app.clip.feed.mapToUiState
import app.clip.mapper.toClipModel
import app.clip2.AllClipsTab
import app.clip2.ClipDefaultModel
import clip2.ClipKey
import app.clips2.CategoryDataSource
import app.clips2.ClipCacheHolder
import app.clips2.ClipDataSource
import app.clips2.ClipFetcher
import app.clips2.ClipLoader
import app.clips2.ClipStateProvider
import app.clips2.SettingsThemeProvider
import app.clips2.UiState
import app.clips2.ThemeProvider
import app.feed.mapper.toFeedState
import app.fragment.strictmode.ActionRouter
import app.interactions.ActivityTrackerInterface
import app.interactions.ClipAdsAnalytics
import app.mute.GlobalMuteStateManager
import app.pager.ClosedSheetState
import app.settings.SettingsRepository
import app.storyteller.ads.StorytellerDelegateProvider
import app.di2.NumberUtils
import app.tabs.TabsModel
import app.ui.sheet.WebViewContainerCache
import com.google.gson.internal.bind.m_2
import com.torsano.domain.entities.Action
import com.torsano.domain.entities.theme.builders.UiTheme
import com.torsano.ui.compose.components.cards.ActionManager
import com.torsano.ui.search.SearchInput
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import media.volume.VolumeChangeManager
import java.util.HashMap

/**
 * Clip screen state holder. State starts with isLoading true; a Success from the feed flow or from
 * loadClip clears it.
 */
class ClipViewModel(
    private val startClipId: String,
    private val clipKey: ClipKey,
    private val searchQuery: SearchInput?,
    private val autoPlay: Boolean,
    theme: UiTheme.Theme?,
    private val extras: HashMap<Any, Any>?,
    themeProvider: ThemeProvider,
    private val storytellerDelegateProvider: StorytellerDelegateProvider,
    private val clipDataSource: ClipDataSource,
    private val clipLoader: ClipLoader,
    val clipFetcher: ClipFetcher,
    private val clipCache: ClipCacheHolder,
    private val clipCardFactory: ActionManager,
    private val navigator: ActionRouter,
    private val webViewPreloader: WebViewContainerCache,
    private val appContext: Context,
    private val clipAnalyticsManager: ActivityTrackerInterface,
    private val clipAdsAnalyticsManager: ClipAdsAnalytics,
    private val clipMetadataRepository: ClipStateProvider,
    private val clipAdsRepository: CategoryDataSource,
    braneTraService: BraneTraRepository,
    settingsThemeProvider: SettingsThemeProvider,
    private val globalMuteStateManager: GlobalMuteStateManager,
    private val volumeChangeManager: VolumeChangeManager,
    settingsHolder: m_2
) : ViewModel() {

    private val resolvedTheme = theme ?: themeProvider.getTheme()
    private val initialSettingsTheme =
        settingsThemeProvider.getSettingsTheme()
    private val initialMutedState = globalMuteStateManager.mutedState.value
    private val isSearchEnabled =
        (settingsHolder.e as SettingsRepository).loadSettings().enableViewedOrdering

    private var loadJob: Job? = null
    private var collectJob: Job? = null

    private val stateHolder = ClipTabsState(
        isLoading = true,
        isFeedEmpty = false,
        isClipPlaying = false,
        error = null,
        clipIdInTheViewHolder = null,
        theme = resolvedTheme,
        currentClip = null,
        tabs = TabsModel(),
        isControlVisible = false,
        settingsTheme = initialSettingsTheme,
        isMuted = initialMutedState,
        bottomSheetState = ClosedSheetState(null),
        currentTabType = AllClipsTab,
        isSearchEnabled = isSearchEnabled
    )
    private val _uiState = MutableStateFlow(stateHolder)

    val uiState = _uiState.asStateFlow()

    private val audioFocusController: AudioFocusManager by lazy {
        AudioFocusManager(appContext)
    }

    init {

        // Global mute defaults are pushed only when a settings theme exists. Reading
        // audioFocusController here creates the lazy controller early.
        val current = _uiState.value
        if (current.settingsTheme != null) {
            val audioManager = audioFocusController.audioManager
            // Both silent and vibrate ringer modes count as silent, so a theme that respects the
            // ringer starts muted in either mode.
            val isSilent =
                audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
                        audioManager.ringerMode == AudioManager.RINGER_MODE_VIBRATE

            globalMuteStateManager.update(
                current.settingsTheme.isMutedByDefault,
                current.settingsTheme.isGlobalMuteEnabled,
                current.settingsTheme.isRingerModeRespected,
                true,
                isSilent
            )
        }

        // The provider setting picks the feed source: "storyteller" reads the cached clips, and
        // any other value maps user attributes.
        val feedFlow = if (braneTraService.settingsRepository.loadSettings().provider == "storyteller")  {
            braneTraService.clipSource.cache.clips.toFeedState()
        } else {
            braneTraService.userAttributes.userAttributesFlow()
                .mapToUiState()
        }
        // Only Success clears isLoading; Loading and Error emissions leave state untouched.
        // distinctUntilChanged skips repeated equal emissions.
        feedFlow.distinctUntilChanged().onEach {
            when (it) {
                is UiState.Success -> _uiState.update { state -> state.copy(isLoading = false) }

                else -> Unit
            }
        }.launchIn(viewModelScope)
        // Exactly one start path runs. A search query searches; otherwise autoPlay fetches the
        // start clip, and without autoPlay the clip collection loads.
        if (searchQuery == null) {
            if (autoPlay) {
                viewModelScope.launch {
                    clipFetcher.fetch(startClipId)
                }
            } else {
                loadClip(true)
            }
        } else {
            viewModelScope.launch {
                clipDataSource.search(searchQuery)
            }
        }
        viewModelScope.launch {
            // Every metadata emission is cleared right after it arrives.
            clipMetadataRepository.clipMetadata.collect {
                clipMetadataRepository.clearClipMetaData()
            }
        }

        // isMuted follows the global manager only when mute sync is enabled; a null settings theme
        // counts as disabled.
        if (NumberUtils.orFalse(_uiState.value.settingsTheme?.isMuteSyncEnabled)) {
            globalMuteStateManager.isMuted.onEach { muted ->
                _uiState.update { it.copy(isMuted = muted) }
            }.launchIn(viewModelScope)
        }
    }


    fun loadClip(isInitialLoad: Boolean) {
        // An empty collection makes this a no-op and leaves state as it is.
        if (clipKey.collection.isEmpty()) return
        // The previous load is cancelled so an older flow cannot overwrite state after a newer
        // load starts.
        loadJob?.cancel()

        // The initial load drops the category from the key
        val query = if (isInitialLoad) clipKey.copy(category = null) else clipKey
        val fetchClipFlow = clipLoader.loadClip(query)
        loadJob = fetchClipFlow.onEach { result ->
            when (result) {
                is UiState.Loading -> {
                    _uiState.update { it.copy(isLoading = true, error = null) }
                }

                is UiState.Success -> {
                    _uiState.update { it.copy(isLoading = false, error = null) }

                    val (allCategories, defaultCategory) = result.data
                    // The initial load shows the default category list, and later loads show all
                    // categories. An empty selection shows the empty feed with a placeholder clip.
                    val selectedCategory = if (isInitialLoad) defaultCategory else allCategories

                    if (selectedCategory.isEmpty()) {
                        _uiState.update {
                            it.copy(
                                isFeedEmpty = true,
                                currentClip = ClipDefaultModel(),
                            )
                        }
                    }
                }

                is UiState.Error -> {
                    // An error stops loading and shows the empty feed with a placeholder clip.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = result.error,
                            isFeedEmpty = true,
                            currentClip = ClipDefaultModel(),
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }


    /**
     * Returns the duration of the cached entry for clipKey under the current tab type. It returns
     * 0 when the entry or its duration is missing.
     */
    fun getClipDuration(): Int {
        val type =  _uiState.value.currentTabType
        return NumberUtils.orZero(
            clipMetadataRepository.feedRepository.clipSource.cache
                .feedEntities[clipKey.copy(type = type)]?.toClipModel()?.duration
        )
    }


    fun handleAction(activity: Activity, action: Action) {
        val currentClip = _uiState.value.currentClip
        // Actions are ignored while an ad is current; a null clip counts as not an ad.
        if (NumberUtils.orFalse(currentClip?.isAd())) return
        viewModelScope.launch {
            navigator.route(activity, action)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reading audioFocusController creates it if init never did. Focus is abandoned only when
        // a request exists.
        val focusRequest = audioFocusController.focusRequest
        if (focusRequest != null) {
            audioFocusController.audioManager.abandonAudioFocusRequest(focusRequest)
        }
        collectJob?.cancel()
        collectJob = null
        // Drops the listener held by the shared volume manager.
        volumeChangeManager.listener = null
    }
}
