/*
 * Controls one page of a story on top of BasePageViewModel and listens for video preloads. All of
 * its work is set up in init and runs on viewModelScope. It preloads the video page that follows
 * this page's parent, starts a playback analytics tracker, and derives the current ad model from
 * ad visibility. When an ad shows, it pauses or plays video and releases or removes the player. It
 * also derives a loading flag from the playing state and ends playback once a poll appears.
 * onCleared cancels the preloads started with this listener.
 */
package app.pager.flow

import androidx.lifecycle.viewModelScope
import androidx.media3.common.C
import androidx.media3.common.Player
import app.content.Page2
import app.data.Story2
import app.di2.LoadingManager
import app.interactions.PlaybackAnalyticsTracker
import app.logging2.Logger2
import app.pager.StoryPageViewModel
import app.settings.SettingsRepository2
import mute.GlobalMuteStateManager
import com.torsano.remote.dtos.PageType
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import video.preload.PreloadListener
import video.preload.VideoPreloadService

class StoryViewModel (
    story: Story2,
    storyPagerViewModel: StoryPageViewModel,
    storyId: String,
    pageId: String,
    page: Page2,
    extras: HashMap<String, String>,
    val loadingManager: LoadingManager,
    val storytellerPlayer: StoryPlayer,
    val loggingService: Logger2,
    settingsRepository: SettingsRepository2,
    val globalMuteStateManager: GlobalMuteStateManager,
) : BasePageViewModel(story, storyPagerViewModel, storyId, pageId, page, extras, storytellerPlayer, settingsRepository), PreloadListener {

    companion object

    /**
     * Cancelled when an ad becomes showable while the player is set to play when ready.
     */
    var playerJob: Job? = null

    val muteState = MutableStateFlow(false)
    val isLoading = MutableStateFlow(false)
    val isPaused = MutableStateFlow(false)
    /**
     * Any of the four flows re-runs the combine, but only the canShowAd value is kept; the other
     * three only trigger re-evaluation. It starts eagerly with false.
     */
    val pageState = combine(
        canShowAd,
        storyPagerViewModel.isLoadingFlow,
        storyPagerViewModel.isStoryPlayerVisible,
        storyPagerViewModel.pageCountFlow
    ) { isVisible, _, _, _ -> isVisible }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val currentAd = MutableStateFlow<AppAdPage?>(null)
    /**
     * Keyed by page id, so repeated visibility changes reuse one ad model.
     */
    val pageCache = mutableMapOf<String, AppAdPage>()

    val navigationEvents = MutableSharedFlow<NavigationEvent>()

    init {
        viewModelScope.launch {
            // Skipping the last index counted by pageCount keeps index + 1 in range, as long as
            // the count matches the list.
            pageIndexer.pageList.forEachIndexed { index, currentPage ->
                if (index < pageIndexer.pageCount - 1) {
                    val nextPage = pageIndexer.pageList[index + 1]
                    val url = nextPage.url

                    // Only the page that follows this page's parent is preloaded, and only when it
                    // is a video. For example, with pages [A, B(video)] and parentPageId A, B's
                    // URL is preloaded at SMALL size.
                    if (currentPage.id == page.parentPageId) {
                        if (nextPage.type == PageType.VIDEO) {
                            (loadingManager.preloadService as VideoPreloadService).startPreload(
                                PreloadRequest(ContentSource.UrlSource(url), PreloadSize.SMALL),
                                this@StoryViewModel
                            )
                        }
                    }
                }
            }
        }

        // The tracker is created and reset but not stored here.
        PlaybackAnalyticsTracker(
            section = viewStateLazy.value,
            playerProvider = storytellerPlayer,
            story = this.story,
            storyIndex = storyIndex,
            page = this.page,
            viewModelScope = viewModelScope,
            extras = this.extras
        ).apply {
            reset()
        }

        pageState.onEach { isVisible ->
            currentAd.value = if (isVisible && page.firestoreListener != null)
                pageCache.getOrPut(page.id) { page.toModel2(story) }
            else null
        }.launchIn(viewModelScope)

        // Only video pages react. Showing the ad pauses playback as Background. Hiding it waits
        // 500 ms and plays only if the page is still active, which is checked both before and
        // after the wait.
        canShowAd.onEach { isVisible ->
            if (pageType != PageType.VIDEO) return@onEach
            if (isVisible) {
                _playerActions.emit(PlayerAction.Pause(PauseEvent.Background))
            } else if (isActive) {
                delay(500)
                if (isActive) _playerActions.emit(PlayerAction.Play)
            }
        }.launchIn(viewModelScope)

        isPlaying.onEach { isPlaying ->
            isLoading.value = !isPlaying && !(storytellerPlayer.playbackState == Player.STATE_READY && storytellerPlayer.getDuration() > C.TIME_UNSET)
        }.launchIn(viewModelScope)

        // Re-evaluated whenever the ad visibility or the player's owner changes
        combine(canShowAd, (storytellerPlayer as StorytellerPlayerImpl).ownerChangesFlow) { canShow, _ ->
            if (canShow) {
                // The player is released on every showable change, but playerJob is cancelled only
                // when play-when-ready is set.
                if (storytellerPlayer.player?.playWhenReady == true) {
                    playerJob?.cancel()
                }
                storytellerPlayer.releasePlayer()
            }
        }.launchIn(viewModelScope)

        canShowAd.onEach { isVisible ->
            if (isVisible) {
                storytellerPlayer.setCanPlayWhenReady(false)

                isLoading.value = false
                storytellerPlayer.removePlayer()

                // The second call runs in its own coroutine, so the 10 ms wait does not hold up
                // this collector.
                viewModelScope.launch {
                    delay(10)
                    storytellerPlayer.setCanPlayWhenReady(false)
                }
            }
        }.launchIn(viewModelScope)

        this.storyPagerViewModel.pollId
            .onEach { poll ->
                if (poll != null) {
                    // Any non-null poll ends the page with an Advance event.
                    _playerActions.emit(PlayerAction.End(EndEvent.Advance))
                }
            }
            .launchIn(viewModelScope)
    }

    private val appConfig by lazy {
        AppConfig(AppConfigData(__typename = "", webViewTimeout = 3500, poll = PollConfig(), clips = ClipsConfig(), adKeywords = AdKeywords()))
    }

    /**
     * The UI flow is the mute state, which starts at false.
     */
    override fun createUiFlow(): StateFlow<Boolean?> = muteState

    override fun onCleared() {
        super.onCleared()
        (loadingManager.preloadService as VideoPreloadService).cancelPreloads(this)
    }
}
