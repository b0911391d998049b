/*
 * Manages a single ExoPlayer that is handed from one story view to another. loadStory pauses the
 * current story, takes the new owner and view, binds the player and prepares the media.
 * prepareSource then suspends until ownerState reports that story id before it starts playback,
 * and release pauses it and records where. Observers read the exposed state flows for playback,
 * first-frame, pause and owner signals. pausedRequests, pausedAt, pausePosition and pausedId link
 * a pause to a later quick resume. setPlaying builds a fresh player and prepares the last URL
 * again, and releasePlayer tears the player down.
 */
package customviews

import android.content.Context
import android.content.ContextWrapper
import android.net.Uri
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import androidx.media3.common.Player
import androidx.media3.common.PriorityTaskManager
import androidx.media3.common.util.Util
import androidx.media3.datasource.cache.CacheDataSource
import androidx.media3.exoplayer.DefaultLoadControl
import androidx.media3.exoplayer.DefaultRenderersFactory
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.media3.exoplayer.upstream.DefaultLoadErrorHandlingPolicy
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import customviews.PlayerInitializer
import com.torsano.ui.customviews.PlayerState
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import app.logging2.Logger2
import video.preload.PreloadService

class StorytellerPlayerImpl(
    val appContext: Context,
    val loggingService: Logger2,
    private val videoPreloadService: PreloadService,
    private val priorityTaskManager: PriorityTaskManager,
    private val playbackDataSource: CacheDataSource.Factory,
    val ioScope: CoroutineScope
) : StoryPlayer() {

    /**
     * Null before the first setPlaying and after releasePlayer; every use is null-safe, so calls
     * made then do nothing to playback.
     */
    var player: ExoPlayer? = null

    private var playbackJob: Job? = null
    private var frameJob: Job? = null

    var released: Boolean = false

    var pauseJob: Job? = null

    val activePlayer: ExoPlayer?
        get() = player

    /**
     * Held weakly so a detached owner or view is not kept alive; get() may return null once they
     * are collected.
     */
    var ownerRef: WeakReference<PlaybackOwner?> = WeakReference(null)
    var videoView: WeakReference<PlayerView?> = WeakReference(null)

    val playbackState = MutableStateFlow<PlayerState>(PlayerState.IDLE)

    val playbackStateFlow: StateFlow<PlayerState> = playbackState

    val firstFrameRendered = MutableStateFlow(false)
    val firstFrameRenderedFlow: StateFlow<Boolean> = firstFrameRendered

    val isPaused = MutableStateFlow(false)
    val isPausedFlow: StateFlow<Boolean> = isPaused

    val ownerState = MutableStateFlow<String?>(null)
    val ownerStateFlow: StateFlow<String?> = ownerState

    /**
     * Keeps at most one undelivered event beyond active collectors and drops the oldest when full,
     * so emitting never suspends.
     */
    val eventsChannel = MutableSharedFlow<Unit>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    val eventsFlow: SharedFlow<Unit> = eventsChannel

    var resetTime: Long = 0

    val pendingPlayId = MutableStateFlow<String?>(null)

    val ownerChanges = MutableStateFlow<Any?>(null)
    val ownerChangesFlow: StateFlow<Any?> = ownerChanges

    /**
     * Stored by prepareMedia so setPlaying can prepare the same source on a new player.
     */
    var currentUrl: String? = null
    var isHls: Boolean = false

    private val playerListener = PlayerListener(this)

    /**
     * -1 means no pause is recorded; release fills these in, and prepareSource clears them once
     * they are used.
     */
    private var pausedAt: Long = -1
    private var pausePosition: Long = -1
    private var pausedId = ""

    /**
     * Keys of play requests that were paused while waiting; prepareSource removes its key on entry
     * and checks for it again after the wait.
     */
    private val pausedRequests = mutableSetOf<PlayRequestKey>()

    private val analyticsListener = VideoPlaybackController(this)

    override suspend fun prepareSource(
        id: String,
        repeatMode: Int,
        playWhenReady: Boolean,
        from: PlayerContinuation
    ) {
        // Clearing the key first means only a release that arrives during the wait below can mark
        // this request as interrupted.
        pausedRequests.remove(PlayRequestKey(id, from))
        val currentOwner = ownerRef.get()
        loggingService.info(
            "[play-request] $id currentOwner=$currentOwner",
            "StorytellerPlayerImpl:playback"
        )

        loggingService.info("[play-request] $id, waiting for first frame","StorytellerPlayerImpl:playback")

        // Suspends until the first frame of this story has been rendered
        ownerStateFlow.filterNotNull().filter { it == id }.first()

        // Example: a request (id, from) is waiting, release(id, from) adds the same key, and when
        // the owner signal arrives this call returns without playing, unless from is
        // AfterOnboarding.
        val interrupted = pausedRequests.contains(PlayRequestKey(id, from))

        if (interrupted && from != PlayerContinuation.AfterOnboarding) {
            loggingService.info(
                "[play-request] $id, this video was paused",
                "StorytellerPlayerImpl:playback"
            )
            return
        }

        loggingService.info("[play-success] $id, first frame rendered", "StorytellerPlayerImpl:playback")

        if (loggingService.enabled) {
            Log.i("StorytellerPlayerImpl:playback", "")
        }

        player?.let {
            it.repeatMode = repeatMode
            // When the same story resumes within 150 ms of its pause, the saved position is used.
            // The call seeks there only if playWhenReady is false, and it clears the saved values
            // only when the position was above zero.
            if (id == pausedId && System.currentTimeMillis() - pausedAt < 150) {
                if (pausePosition > 0) {
                    if (!playWhenReady) {
                        seekTo(pausePosition)
                    }
                    pausedAt = -1
                    pausePosition = -1
                }
            }

            // The player's playWhenReady is set true whatever the argument was; the argument only
            // affects the seek above.
            player?.playWhenReady = true
            pendingPlayId.value = id
        }
    }

    override fun seekTo(ms: Long) {
        player?.seekTo(ms)
        loggingService.info("seekTo $ms", "StorytellerPlayerImpl:playback")
    }

    /**
     * Pauses the shared player without freeing it. It first cancels both jobs, then pauses only
     * when id is null or equals title, and saves the position and time for a quick resume.
     */
    override fun release(id: String?, from: PlayerContinuation?) {
        playbackJob?.cancel(null)
        playbackJob = null
        frameJob?.cancel(null)
        frameJob = null
        if (player == null) {
            loggingService.warn(
                "[pause-fail] pause $id not needed as player is null",
                tag = "StorytellerPlayerImpl:playback",
                e = null
            )
            return
        }
        loggingService.info(
            "[pause-request] pause $id currentOwner=${ownerRef.get()}",
            "StorytellerPlayerImpl:playback"
        )
        if (!isPausedFlow.value && title == null) {
            loggingService.warn(
                "[pause-fail] pause $id not needed as nothing is currently playing",
                tag = "StorytellerPlayerImpl:playback",
                e = null
            )
            return
        }
        val noId = id == null
        // A non-null id that differs from title is only logged, and the player keeps its state.
        if (!noId && id != title) {
            loggingService.error(
                "[pause-fail] pause $id currentOwner=${ownerRef.get()}",
                "StorytellerPlayerImpl:playback",
                null
            )
        } else {
            player?.let {
                // The three pause fields are written together while holding the player's monitor.
                synchronized(it) {
                    pausePosition = player?.currentPosition ?: -1
                    pausedAt = System.currentTimeMillis()
                    pausedId = title ?: ""
                }
            }
            // Only a non-null from other than AfterOnboarding is recorded, and that key is what
            // prepareSource looks for after its wait.
            if (id != null && from != PlayerContinuation.AfterOnboarding && from != null) {
                pausedRequests.add(PlayRequestKey(id, from))
            }
            player?.playWhenReady = false
            val reason = if (noId) "no id" else "id matches"
            loggingService.info("[pause-success] pause $id, reason: $reason", "StorytellerPlayerImpl:playback")
        }
    }

    override fun loadStory(
        id: String,
        videoUrl: String,
        owner: PlaybackOwner,
        playWhenReady: Boolean,
        styledPlayerView: PlayerView,
        from: PlayerContinuation?
    ) {
        // Clearing ownerState first stops a prepareSource started after this point from resuming
        // on the previous value.
        ownerState.value = null
        // The current title is paused and the previous owner unbound before the new owner and view
        // are stored.
        release(title, from)
        ownerRef.get()?.let { unbind(this, it) }

        loggingService.info("Taking ownership $owner", "StorytellerPlayerImpl")
        ownerRef = WeakReference(owner)
        videoView = WeakReference(styledPlayerView)
        player?.let { bindPlayerToView(it, styledPlayerView) }
        // HLS is chosen from the content type inferred from the URL. For example, a .m3u8 path
        // gets the HLS source and anything else gets the progressive one.
        prepareMedia(videoUrl, Util.inferContentType(Uri.parse(videoUrl)) == C.CONTENT_TYPE_HLS)

        loggingService.info("rebind: $id newOwner: $owner", "StorytellerPlayerImpl:playback")
        pendingPlayId.value = id
        release(id, from)
    }

    override fun setPlaying(force: Boolean, playWhenReady: Boolean) {
        resetTime = 0
        ownerChanges.value = null
        // The repeat mode is read before the old player is released, so PlayerInitializer can
        // apply it to the new one.
        val repeatMode = player?.repeatMode ?: Player.REPEAT_MODE_OFF
        releasePlayer()
        released = false
        player = createPlayer(
            appContext,
            false,
            playerInitializer = PlayerInitializer(this, repeatMode, force)
        )
        // Without a stored URL the new player stays unprepared until the next loadStory.
        currentUrl?.let {
            prepareMedia(it, isHls)
        }
    }

    /**
     * Builds a player that gets its codec choice from MediaCodecSelectorImpl and shares the
     * cache-backed data source and the priority task manager. playerListener is attached before
     * the initializer runs on it.
     */
    internal fun createPlayer(
        context: Context,
        premiumPath: Boolean,
        playerInitializer: PlayerInitializer
    ): ExoPlayer {

        val renderersFactory = DefaultRenderersFactory(context)
        renderersFactory.setMediaCodecSelector(MediaCodecSelectorImpl(premiumPath))
        val mediaSourceFactory = DefaultMediaSourceFactory(context)
            .setDataSourceFactory(playbackDataSource)
        val newPlayer = ExoPlayer.Builder(context)
            .setRenderersFactory(renderersFactory)
            .setLoadControl(DefaultLoadControl())
            .setTrackSelector(DefaultTrackSelector(context))
            .setMediaSourceFactory(mediaSourceFactory)
            .setWakeMode(C.WAKE_MODE_NETWORK)
            .setPriorityTaskManager(priorityTaskManager)
            .build()

        newPlayer.addAnalyticsListener(playerListener)
        playerInitializer.invoke(newPlayer)
        return newPlayer
    }

    internal fun bindPlayerToView(newPlayer: ExoPlayer, view: PlayerView) {
        // Walk up the ContextWrapper chain to find the hosting LifecycleOwner
        var context: Context = view.context
        var owner: LifecycleOwner? = null
        // The hosting LifecycleOwner is found by unwrapping baseContext. If none is found, the
        // analytics controller is not rebound, but the view still receives the player.
        while (context is ContextWrapper) {
            if (context is LifecycleOwner) {
                owner = context
                break
            }
            context = context.baseContext
        }
        owner?.lifecycleScope?.let { scope ->
            val listener = analyticsListener
            // The controller's job is cancelled and it is detached from its previous player before
            // it is pointed at the new one.
            listener.playJob?.cancel(null)
            listener.player?.removeAnalyticsListener(listener)
            listener.visible = false
            listener.focused = false
            listener.ended = false
            listener.buffering = false
            listener.lifecycleOwner = scope
            listener.player = newPlayer
            listener.visible = newPlayer.playWhenReady
            listener.focused = newPlayer.playbackState == Player.STATE_BUFFERING
            listener.ended = newPlayer.isLoading
            listener.buffering = newPlayer.isPlaying
            // Removing before adding keeps the listener from being registered twice on the same
            // player.
            newPlayer.removeAnalyticsListener(listener)
            newPlayer.addAnalyticsListener(listener)
        }

        view.apply {
            // ZOOM fills the view by cropping, and keeping content on reset holds the last frame
            // on screen while the player is swapped.
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_ZOOM
            player = newPlayer
            setErrorMessageProvider(null)
            setKeepContentOnPlayerReset(true)
        }
    }

    /**
     * The second argument picks HLS (true) or progressive (false) and is stored as isHls.
     */
    internal fun prepareMedia(uri: String, premiumLink: Boolean) {
        currentUrl = uri
        isHls = premiumLink
        val preloadService = videoPreloadService
        // Progressive media reads through the preload service's playback source. HLS uses its
        // default data source and a live configuration that stays 10 to 30 seconds behind the live
        // edge, with playback up to 2x speed. Both use a minimum of 3 load retries.
        val mediaSource: MediaSource = if (!premiumLink) {
            ProgressiveMediaSource.Factory(preloadService.playbackSource)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
                .createMediaSource(MediaItem.fromUri(uri))
        } else {
            val liveConfiguration = MediaItem.LiveConfiguration.Builder()
                .setMinOffsetMs(10000)
                .setMaxOffsetMs(30000)
                .setMaxPlaybackSpeed(2.0f)
                .build()
            HlsMediaSource.Factory(preloadService.defaultDataSource)
                .setLoadErrorHandlingPolicy(DefaultLoadErrorHandlingPolicy(3))
                .createMediaSource(
                    MediaItem.Builder()
                        .setUri(uri)
                        .setMimeType(MimeTypes.APPLICATION_M3U8)
                        .setLiveConfiguration(liveConfiguration)
                        .build(),
                )
        }

        // With no player the source is built and then dropped, but currentUrl and isHls are still
        // kept for setPlaying.
        player?.let {
            it.setMediaSource(mediaSource)
            it.prepare()
        }
    }

    internal fun releasePlayer() {
        // The view's player is cleared before release so the view does not hold a released
        // instance, and nulling the field turns later calls into no-ops.
        val exoPlayer = player ?: return
        exoPlayer.stop()
        player?.removeAnalyticsListener(playerListener)
        videoView.get()?.player = null
        player?.release()
        player = null
    }

    companion object
}
