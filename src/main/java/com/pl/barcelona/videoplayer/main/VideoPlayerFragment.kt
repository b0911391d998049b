/*
 * Builds the video player screen. onCreate gets the view model from the application's dependency
 * graph through a factory, onCreateView inflates the binding and publishes it to the companion,
 * and onViewCreated attaches the three adapters, the click listeners and the live data observers,
 * then requests playback only on a fresh start. Updates flow from the view model's live data into
 * the player observers and into videoModel and reaction, two fields that later watchlist and
 * reaction updates combine before redrawing. Paywall dialogs take their button listeners from the
 * small action methods here: most dismiss or ignore a cancel, and the rest start the sign-in flow,
 * whose return re-requests the current video.
 */
package com.pl.barcelona.videoplayer.main

import android.content.BroadcastReceiver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import analytics.ClapAnalytics
import analytics.CoreAnalytics
import api.response.SchedulerProvider
import app.analytics3.VideoAnalyticsTracker
import app.barcelona.di.AppComponent
import app.cast.getCastSession
import app.injection.VideoRepository
import app.injection.WatchlistUseCase
import app.navigation.ActivityNavigator
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.SessionManager
import com.google.common.collect.ImmutableMap
import com.pl.barcelona.BarcelonaApplication
import com.pl.barcelona.R
import com.pl.barcelona.core.common.ShowVideo
import com.pl.barcelona.core.common.ViewModelFactory
import com.pl.barcelona.data.common.LocaleResolver
import com.pl.barcelona.data.recommendedforyou.RecommendedForYouRepositoryImpl
import com.pl.barcelona.domain.native_sso.SsoRepository
import com.pl.barcelona.domain.playlist.PlaylistRepository
import com.pl.barcelona.domain.reactions.CanUserReactUseCase
import com.pl.barcelona.domain.videos.EntitlementsRepository
import com.pl.barcelona.domain.videos.GetVideoTokenUseCase
import com.pl.barcelona.domain.videos.GetVideosWithWatchListUseCase
import com.pl.barcelona.domain.videos.UserRepositoryHolder
import com.pl.barcelona.domain.videos.VideoEntity
import com.pl.barcelona.domain.videos.VideosRepository
import com.pl.barcelona.domain.videos.VideosRepositoryHolder
import com.pl.barcelona.domain.videos.VideosSchedulingUseCase
import com.pl.barcelona.videoplayer.databinding.VideoPlayerBinding
import com.pl.barcelona.videoplayer.items.VideoPlayerHeaderItem
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import io.reactivex.subjects.PublishSubject
import javax.inject.Provider
import reactions.domain.ReactionsController
import reactions.domain.ReactionsRepository
import reactions.domain.ReactionsStore
import sso.SsoHolder
import sso.SsoTypeRepository
import user.UserBus
import user.UserRepository
import user.UserRepositoryBus
import user.UserSchedulerHolder

/**
 * The video player screen: the player on top, then the video's header, its actions row and the
 * related videos. Plays the video (videoId) or the playlist (playlistId) of its arguments.
 */
class VideoPlayerFragment : Fragment() {

    /**
     * onCreateView overwrites viewBinding each time, so it tracks the newest view; reading it
     * before any view was created throws UninitializedPropertyAccessException.
     */
    companion object {
        /** The binding of the fragment shown last (the picture-in-picture actions read its player). */
        lateinit var viewBinding: VideoPlayerBinding

        /**
         * arguments may be null; onViewCreated then reads the args from an empty Bundle.
         */
        fun newInstance(arguments: Bundle?) = VideoPlayerFragment().apply { this.arguments = arguments }
    }

    /**
     * Usable only after onCreateView; the listeners and observers set up in onViewCreated all read
     * it.
     */
    lateinit var binding: VideoPlayerBinding
    lateinit var viewModel: VideoPlayerViewModel
    private lateinit var videoAnalyticsTracker: VideoAnalyticsTracker

    /**
     * The three adapters are concatenated in this order, so header rows always come before the
     * middle rows and the related videos.
     */
    val headerAdapter = GroupAdapter<GroupieViewHolder>()
    val midAdapter = GroupAdapter<GroupieViewHolder>()
    val relatedAdapter = GroupAdapter<GroupieViewHolder>()

    /** Emits when a Cast session starts. */
    val castStartedSubject: PublishSubject<Any> = PublishSubject.create()
    val remoteMediaClientCallback = CastStatusCallback(this)

    /** The orientation the full-screen toggle asked for; -1 when none is pending. */
    @JvmField
    var requestedOrientation = -1
    var savedOrientation = ActivityInfo.SCREEN_ORIENTATION_USER

    /**
     * Set by setVideoModel and retryVideoAction and replaced by matching watchlist updates; while
     * it is null, claps, the post-login re-request and reaction redraws do nothing.
     */
    private var videoModel: VideoModel? = null
    private var orientationListener: FragmentOrientationListener? = null
    /**
     * Last reaction received; kept so a watchlist change can redraw with it, and while it is null
     * watchlist updates only refresh videoModel.
     */
    private var reaction: reactions.domain.Reaction? = null

    /** Log-in from a paywall dialog: when the sign-in screen returns, the video is asked for again. */
    private val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Re-requests the current video by id whatever result the sign-in screen returns; nothing
        // happens if no video was set.
        videoModel?.let { viewModel.videoIdSubject.onNext(it.video.id) }
    }

    /**
     * Recomputed on every read, so it follows Cast sessions that start or end while the screen is
     * open.
     */
    val castSession: CastSession? get() = getCastSession()
    /**
     * CastContext is fetched only when castSession is non-null; otherwise the getter returns null.
     */
    val sessionManager: SessionManager?
        get() = if (castSession == null) null else CastContext.getSharedInstance(requireContext()).sessionManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // These casts require the application to be a BarcelonaApplication whose component is an
        // AppComponent; anything else throws ClassCastException.
        val component = (requireActivity().application as BarcelonaApplication).component() as AppComponent
        val graph = component.parent
        val schedulerProvider = graph.schedulerProvider()
        val videosRepository = graph.videosRepositoryProvider.get() as VideosRepository
        val reactionsRepository = graph.reactionsRepository()
        val userRepository = graph.userRepositoryProvider.get() as UserRepository
        videoAnalyticsTracker = VideoAnalyticsTracker(
            graph.coreAnalyticsProvider.get() as CoreAnalytics,
            graph.resourcesBoundFactory.get() as LocaleResolver
        )
        // Nothing in this lambda runs until the factory calls get; ViewModelProvider reuses a view
        // model already in the store, in which case the factory is not asked.
        val provider = Provider {
            // One WatchlistUseCase instance is passed both to GetVideosWithWatchListUseCase and to
            // the view model, so both share it.
            val watchlistUseCase = WatchlistUseCase(graph.watchlistRepositoryProvider.get() as VideoRepository, schedulerProvider)
            VideoPlayerViewModel(
                GetVideosWithWatchListUseCase(videosRepository, watchlistUseCase, schedulerProvider),
                VideosSchedulingUseCase(videosRepository, schedulerProvider),
                ReactionsStore(reactionsRepository, schedulerProvider),
                CanUserReactUseCase(reactionsRepository, schedulerProvider),
                ReactionsController(reactionsRepository, schedulerProvider),
                watchlistUseCase,
                VideosRepositoryHolder(videosRepository),
                graph.playlistRepositoryProvider.get() as PlaylistRepository,
                GetVideoTokenUseCase(
                    graph.ssoRepositoryProvider.get() as SsoRepository,
                    graph.entitlementsRepositoryProvider.get() as EntitlementsRepository,
                    schedulerProvider
                ),
                UserSchedulerHolder(userRepository, schedulerProvider),
                UserRepositoryHolder(userRepository),
                UserRepositoryBus(userRepository, graph.userBusProvider.get() as UserBus),
                videoAnalyticsTracker,
                graph.clapAnalytics.get() as ClapAnalytics,
                graph.recommendedForYouRepositoryProvider.get() as RecommendedForYouRepositoryImpl,
                schedulerProvider,
                SsoHolder(graph.remoteConfigRepositoryProvider.get() as SsoTypeRepository)
            )
        }
        // The map registers the provider under VideoPlayerViewModel's class, the same class
        // requested from the provider.
        viewModel = ViewModelProvider(
            viewModelStore,
            ViewModelFactory(ImmutableMap.of(VideoPlayerViewModel::class.java, provider)),
            defaultViewModelCreationExtras
        )[VideoPlayerViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Attachment is off because the fragment manager adds the returned root to the container
        // itself.
        binding = VideoPlayerBinding.inflate(inflater, container, false)
        // Overwrites the shared companion binding, so the picture-in-picture receiver now targets
        // this view's player.
        viewBinding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.videoList.layoutManager = LinearLayoutManager(requireContext())
        // ConcatAdapter shows the adapters' items back to back, so when the header adapter has an
        // item it is always at position 0.
        binding.videoList.adapter = ConcatAdapter(headerAdapter, midAdapter, relatedAdapter)
        // Only related rows get this click handler; header and middle rows are not wired here.
        relatedAdapter.setOnItemClickListener(FunctionWrapper(this, 0))
        binding.toggleFullscreen.setOnClickListener(createFullscreenToggleButtonListener())
        // Picture-in-picture needs API 26 (O); on older devices the icon keeps its layout image
        // and gets no listener.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.pictureInPictureIcon.setImageResource(R.drawable.pip_ic_pause)
            binding.pictureInPictureIcon.setOnClickListener(createVideoPlayerClickListener())
        }
        // Created here, then enabled in onResume and disabled in onPause, so orientation changes
        // are followed only while the fragment is resumed.
        orientationListener = FragmentOrientationListener(this, requireContext())
        // Autoplay: when a video ends, the next of the list plays, unless a video was picked by hand.
        binding.videoPlayer.onPlaybackEnded = {
            if (viewModel.autoPlayState.value == true && viewModel.autoPlayPending) viewModel.playNext()
        }

        // Shows the progress bar while loading is true and removes it from layout (GONE)
        // otherwise.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        // Video state and player state use the same observer builder with codes 0 and 2; code 1 is
        // used below for video and reaction pairs.
        viewModel.videoStateLiveData.observe(viewLifecycleOwner, createVideoPlayerObserver(0))
        viewModel.playerStateLiveData.observe(viewLifecycleOwner, createVideoPlayerObserver(2))
        viewModel.reactionLiveData.observe(viewLifecycleOwner) { reaction ->
            this.reaction = reaction
            // The reaction is stored first; with no video shown yet it is only stored, and the
            // redraw waits for a later watchlist update.
            videoModel?.let { createVideoPlayerObserver(1).onChanged(it.video to reaction) }
        }
        viewModel.watchlistLiveData.observe(viewLifecycleOwner) { video ->
            val model = videoModel ?: return@observe
            // Updates for other videos are ignored, e.g. a watchlist change on a related row
            // leaves the current model untouched.
            if (model.video.id != video.id) return@observe
            // copy keeps the rest of the model and swaps only the video.
            videoModel = model.copy(video = video)
            // Redraws only once a reaction has arrived, pairing it with the updated video.
            reaction?.let { createVideoPlayerObserver(1).onChanged(video to it) }
        }

        // Missing arguments fall back to an empty Bundle, so fromBundle is never given null.
        val args = VideoPlayerFragmentArgs.fromBundle(arguments ?: Bundle())
        // Playback is requested only on a first creation, not when the view is rebuilt from saved
        // state.
        if (savedInstanceState == null) viewModel.requestPlayback(args.videoId, args.playlistId)
    }

    override fun onResume() {
        super.onResume()
        orientationListener?.enable()
    }

    override fun onPause() {
        // The listener is disabled before super.onPause, the reverse of the order used in
        // onResume.
        orientationListener?.disable()
        super.onPause()
    }

    /** The picture-in-picture window's button: plays or pauses the video shown. */
    class PipActionsReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any other action is ignored; handling this one requires a view to have set
            // viewBinding.
            if (intent.action == "PIP_ACTION_PAUSE") viewBinding.videoPlayer.togglePlayback()
        }
    }

    fun binding() = binding

    fun viewModel() = viewModel

    fun analyticsTracker() = videoAnalyticsTracker

    /** The screen's orientation now, as an ActivityInfo orientation. */
    fun getScreenOrientation(): Int = currentOrientation()

    /**
     * Only a landscape configuration maps to USER_LANDSCAPE; portrait, square and undefined ones
     * all give USER_PORTRAIT.
     */
    fun currentOrientation(): Int =
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE
        } else {
            ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT
        }

    fun showError(@StringRes errorMessage: Int) {
        // Every error goes to the same no-internet view and stays visible; nothing in this class
        // hides it again.
        binding.noInternetView.setText(errorMessage)
        binding.noInternetView.visibility = View.VISIBLE
    }

    /** Local playback on (true) or off (false): off stops the player's video. */
    fun setCasting(isPlayingLocally: Boolean) {
        // INVISIBLE rather than GONE keeps the placeholder's space in the layout.
        binding.videoPlaceholder.visibility = if (isPlayingLocally) View.INVISIBLE else View.VISIBLE
    }

    /** The video shown: its header row, and its reactions for the actions row. */
    fun setVideoModel(model: VideoModel) {
        videoModel = model
        // Replaces the header adapter's content with a single item for this video.
        headerAdapter.update(listOf(VideoPlayerHeaderItem(model.video)))
        // Sends the video id as both halves of the pair.
        viewModel.videoDetailSubject.onNext(model.video.id to model.video.id)
    }

    fun showDialog(
        @StringRes title: Int,
        @StringRes message: Int? = null,
        @StringRes negativeButtonText: Int,
        @StringRes positiveButtonText: Int = R.string.video_log_in,
        positiveButtonListener: DialogInterface.OnClickListener? = null,
        negativeButtonListener: DialogInterface.OnClickListener? = null,
        cancelButtonListener: DialogInterface.OnCancelListener? = null,
    ) {
        // The message is set only when given; the positive button defaults to the log-in label.
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .apply { message?.let { setMessage(it) } }
            .setPositiveButton(positiveButtonText, positiveButtonListener)
            .setNegativeButton(negativeButtonText, negativeButtonListener)
            .setOnCancelListener(cancelButtonListener)
            .show()
    }

    /**
     * Starts onboarding through loginLauncher, so the sign-in result returns to the launcher
     * callback.
     */
    private fun logIn() = ActivityNavigator(requireActivity()).startOnboarding(launcher = loginLauncher)

    /**
     * Shared instances: closeDialog dismisses on a button press and cancelDialog does nothing on
     * cancel; the premium and socios actions returning them reuse these two.
     */
    private val closeDialog = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
    private val cancelDialog = DialogInterface.OnCancelListener { }

    /** Log in, then the video is asked for again. */
    fun retryVideoAction(response: ShowVideo) = DialogInterface.OnClickListener { _, _ ->
        videoModel = response.videoModel as VideoModel
        // videoModel is set before sign-in starts so the launcher callback re-requests this
        // response's video; the cast throws if the response's model is not a VideoModel.
        logIn()
    }

    fun dismissAction() = cancelDialog

    fun premiumAction1() = closeDialog

    fun premiumAction2() = cancelDialog

    /** A signed-in fan logs in as a member. */
    fun premiumAction3() = DialogInterface.OnClickListener { _, _ ->
        videoAnalyticsTracker.trackLoginAsMemberClick()
        logIn()
    }

    fun premiumAction4() = closeDialog

    fun premiumAction5() = cancelDialog

    /**
     * Records both analytics events before starting sign-in.
     */
    fun premiumAction6(video: VideoEntity) = DialogInterface.OnClickListener { _, _ ->
        videoAnalyticsTracker.trackPaywallLoggedOutClick()
        videoAnalyticsTracker.trackLoginMethodsView(video)
        logIn()
    }

    fun premiumAction7() = cancelDialog

    fun sociosAction1() = closeDialog

    fun sociosAction2() = cancelDialog

    fun sociosAction3() = DialogInterface.OnClickListener { _, _ -> logIn() }

    fun sociosAction4() = cancelDialog

    /** A clap on the video shown. */
    fun clapClick(): (Int) -> Unit = { _ -> videoModel?.let { viewModel.clap(it.video) } }

    /**
     * Shares the title as both subject and text through a system chooser that also uses it as its
     * title.
     */
    fun shareVideo(): (VideoEntity) -> Unit = { video ->
        val intent = Intent(Intent.ACTION_SEND)
            .setType("text/plain")
            .putExtra(Intent.EXTRA_SUBJECT, video.title)
            .putExtra(Intent.EXTRA_TEXT, video.title)
        startActivity(Intent.createChooser(intent, video.title))
    }

    fun addToWatchlist(video: VideoEntity) = viewModel.addToWatchlist(video)

    fun removeFromWatchlist(video: VideoEntity) = viewModel.removeFromWatchlist(video)

    /**
     * Each switch change goes straight to the view model, whose autoplay state the onPlaybackEnded
     * callback checks.
     */
    fun autoPlayChanged(): (Boolean) -> Unit = { viewModel.setAutoPlay(it) }
}
