package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.getstoryteller.media3.exoplayer.q_2
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.PollType
import app.debugoverlay.DebugConsoleController
import app.di2.ImageLoadCallbacks
import app.di2.LoadingManager
import app.pager.StoryAudioFocusManager
import app.pager.flow.StoryPagerViewModel
import app.poll.view.PollItemViews
import app.poll.view.PollResultsView
import app.stories.DefaultPlaybackOptions
import customviews.StoryPlayer
import customviews.StorytellerPlayerImpl
import ui.theme.ThemeHolder
import databinding.EmptyTextBinding
import app.databinding.EngagementBinding
import databinding.PollAnswerItemBinding
import databinding.PollAnswerItemCompactBinding
import databinding.PollAnswersWithThanksBinding
import imagepoll.ImagePollItemViews
import injection.AppContainer
import app.ads2.StoryRepository
import textpoll.TextPollItemViews
import thankspoll.ThanksPollItemViews
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Shows one poll page of a story. The StoryPlayer is shared with other pages, so each step that
 * binds, detaches or reacts to it first checks whether this page still holds it.
 */
class StoryEngagementFragment : Fragment(), TimerResetListener {
    private var _binding: EngagementBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    lateinit var repository: StoryRepository

    lateinit var debugTools: DebugConsoleController

    lateinit var storytellerPlayer: StoryPlayer

    lateinit var factory: PageModelFactory

    lateinit var loadingManager: LoadingManager

    lateinit var storyAudioFocusManager: StoryAudioFocusManager

    /**
     * Dependencies are read from AppContainer at construction, so the container must be ready
     * before any instance is created, including when the fragment manager recreates it.
     */
    init {
        val component = AppContainer.get()
        repository = component.storyRepositoryProvider.get()
        debugTools = component.debugToolsProvider.get()
        storytellerPlayer = component.storytellerProvider.get()
        factory = component.pageModelFactoryProvider.instance as PageModelFactory
        loadingManager = component.loadingManagerProvider.get()
        storyAudioFocusManager = component.audioFocusProvider.get()
    }

    private val pageIndex by lazy { requireArguments().getInt("pageIndex") }

    /**
     * storyId and page are required arguments and throw on first access when absent; pageId and
     * scopeId may be null.
     */
    private val storyId by lazy { requireArguments().getString("storyId")!! }

    private val pageId by lazy { requireArguments().getString("pageId") }

    private val scopeId by lazy { requireArguments().getString("scopeId") }

    /**
     * Shared with the parent fragment, so this fragment must be hosted inside one;
     * requireParentFragment throws otherwise.
     */
    private val storyPagerViewModel: StoryPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val engagementState = EngagementState(0)

    private val playPlayerLazy by lazy { requireArguments().getBoolean("isPaused") }

    private val page by lazy { requireArguments().getParcelable<Page>("page")!! }

    private val themeHolder by lazy { requireArguments().getParcelable<ThemeHolder>("themes")!! }

    private val pageStateLazy by lazy { requireArguments().getParcelable<ScreenState>("pageState") }

    private val pollViewModel: PollPageViewModel by viewModels { factory }

    private val uiStyle by lazy { AppContainer.get().uiStyleProvider.get() }

    override fun resetProgress() {
        // Restarts the page timer from zero; the duration is left as set.
        pollViewModel.progressTimer.elapsedTime = 0L
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            // Runs onPageResumed each time the fragment reaches RESUMED and cancels it when it
            // drops below, so it starts again on every resume.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                pollViewModel.onPageResumed()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = EngagementBinding.inflate(inflater, container)

        return _binding!!.root
    }

    override fun onDestroyView() {
        // The injected player must be a StorytellerPlayerImpl, or this cast throws
        // ClassCastException.
        val player = storytellerPlayer as StorytellerPlayerImpl
        val playerView = binding.storytellerEngagementPlayerView
        playerView.player = null
        // Only detach the shared player when it is still bound to this page's view
        if (player.playerViewRef.get() == playerView) {
            player.playerViewRef.clear()
            player.exoPlayer?.G0(null)
            player.exoPlayer?.F0(null)
        }
        // Cleared only after the player is detached, because the detach step reads the binding.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // startPlayback requests audio focus only for a non-null video URL, so focus is abandoned
        // only in that case.
        if (pollViewModel.videoUrl.value != null) {
            storyAudioFocusManager.abandonFocus()
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the current page announces itself, so other resumed pages stay silent for screen
        // readers.
        if (pollViewModel.isCurrentPage) {
            binding.root.announceForAccessibility(
                "Poll: " +
                        "${pollViewModel.poll.question}" +
                        ", " +
                        "vote to see results"
            )
        }
    }

    override fun onStart() {
        super.onStart()
        val player = storytellerPlayer as StorytellerPlayerImpl
        val attachedOwner = com.uber.rxdogtag.p_2.a(this@StoryEngagementFragment)
        // Playback is prepared only when the shared player's owner differs from this fragment's
        // token, so a source this page already holds is not prepared again.
        if (player.ownerRef.get() != attachedOwner) {
            startPlayback(pollViewModel.videoUrl.value)
        }
    }


    override fun onStop() {
        super.onStop()

        if (pollViewModel.videoUrl.value != null) {
            val player = binding.storytellerEngagementPlayerView.player
            if (player != null) {
                (player as q_2).currentPosition
            }
        }

    }


    /**
     * A null URL means there is no video, and only the background image is loaded. Otherwise the
     * source is bound to this page's view and owner token, and audio focus and the debug overlay
     * are then given the same player.
     */
    fun startPlayback(url: String?) {
        if (url == null) {
            loadBackground()
        } else {
            val playerView = binding.storytellerEngagementPlayerView
            storytellerPlayer.prepareSource(
                storyId,
                url,
                com.uber.rxdogtag.p_2.a(this),
                false,
                playerView,
                DefaultPlaybackOptions
            )

            storyAudioFocusManager.requestFocus(
                (storytellerPlayer as StorytellerPlayerImpl).exoPlayer
            )

            debugTools.setDebugOverlay(
                playerView,
                (storytellerPlayer as StorytellerPlayerImpl).exoPlayer
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(pollViewModel)

        val overlayContainer: FrameLayout = binding.storytellerEngagementOverlayContainer


        val v = pollViewModel
        val themeHolder: ThemeHolder = themeHolder
        val scope = viewLifecycleOwner.lifecycleScope
        val voteRepository = AppContainer.get().voteRepositoryProvider.get()
        val uiStyle = uiStyle

        val inflater = LayoutInflater.from(overlayContainer.context)
        val poll = v.poll
        // A poll shows images only when every answer has one
        val hasMissingImage = poll.answers.map { it.imageUrl }
            .any { it.isEmpty() }
        // With two answers where one image URL is empty, the type is TEXT. With no answers, any()
        // returns false and the type is IMAGE.
        val type = if (hasMissingImage) PollType.TEXT else PollType.IMAGE

        val pollItemViews: PollItemViews = when (type) {
            PollType.IMAGE -> {
                val binding =
                    PollAnswerItemCompactBinding.inflate(
                        inflater,
                        overlayContainer
                    )
                ImagePollItemViews(binding)
            }

            else -> {
                // Text polls with thanks bind their views by hand from a root inflated without
                // attaching. Each required view is looked up, and a missing one throws
                // NullPointerException naming its resource. The guidelines are looked up only to
                // check that they exist.
                val unified = if (poll.hasThanks) {
                    val root = inflater.inflate(
                        R.layout.poll_answer_items_with_thanks,
                        overlayContainer,
                        false
                    )

                    // The Nothing return type lets this sit on the right of ?:, so each lookup
                    // yields a non-null view.
                    fun missingView(id: Int): Nothing =
                        throw NullPointerException(
                            "Missing required view with ID: ".plus(root.resources.getResourceName(id))
                        )

                    root.findViewById<Guideline>(R.id.left_alternative_guideline)
                        ?: missingView(R.id.left_alternative_guideline)
                    root.findViewById<Guideline>(R.id.top_answer1_guideline)
                        ?: missingView(R.id.top_answer1_guideline)
                    root.findViewById<Guideline>(R.id.bottom_answer1_guideline)
                        ?: missingView(R.id.bottom_answer1_guideline)
                    val answer1Binding =
                        PollAnswerItemBinding.bind(
                            root.findViewById<View>(R.id.answer1) ?: missingView(R.id.answer1)
                        )
                    val answer1Card =
                        root.findViewById<CardView>(R.id.cardAnswer1) ?: missingView(R.id.cardAnswer1)
                    val answer2Binding =
                        PollAnswerItemBinding.bind(
                            root.findViewById<View>(R.id.answer2) ?: missingView(R.id.answer2)
                        )
                    val answer2Card =
                        root.findViewById<CardView>(R.id.cardAnswer2) ?: missingView(R.id.cardAnswer2)
                    val thanksCard =
                        root.findViewById<CardView>(R.id.thanksCard) ?: missingView(R.id.thanksCard)
                    val thanksIcon =
                        root.findViewById<AppCompatImageView>(R.id.thanksImage)
                            ?: missingView(R.id.thanksImage)
                    root.findViewById<Guideline>(R.id.middle_guideline)
                        ?: missingView(R.id.middle_guideline)
                    val thanksTitle =
                        root.findViewById<AppCompatTextView>(R.id.thanksTitle)
                            ?: missingView(R.id.thanksTitle)
                    val thanksMessage =
                        root.findViewById<AppCompatTextView>(R.id.thanksMessage)
                            ?: missingView(R.id.thanksMessage)
                    val resultCard =
                        root.findViewById<AppCompatTextView>(R.id.closeInvation)
                            ?: missingView(R.id.closeInvation)

                    val unifiedBinding = PollAnswersWithThanksBinding(
                        root as ConstraintLayout,
                        answer1Binding,
                        answer1Card,
                        answer2Binding,
                        answer2Card,
                        thanksCard,
                        thanksIcon,
                        thanksTitle,
                        thanksMessage,
                        resultCard
                    )
                    ThanksPollItemViews(unifiedBinding)
                } else {
                    val binding = EmptyTextBinding.inflate(
                        inflater,
                        overlayContainer
                    )
                    TextPollItemViews(binding)
                }
                unified
            }
        }

        val controller = PollResultsView(
            overlayContainer,
            pollItemViews,
            v,
            themeHolder,
            scope,
            voteRepository,
            uiStyle
        )

        pollViewModel.playerActions.onEach {
            controller.onPlayerAction(it)
        }.launchIn(lifecycleScope)

        pollViewModel.pollResults.onEach {
            controller.onResultsState(it)
        }.launchIn(lifecycleScope)

        // Every emitted URL calls startPlayback again, so a changed URL prepares the player again.
        pollViewModel.videoUrl.onEach {
            startPlayback(it)
        }.launchIn(lifecycleScope)

        val player = storytellerPlayer as StorytellerPlayerImpl
        // Player updates only matter while this page owns the shared player
        player.playerState
            .filter { player.ownerRef.get() == com.uber.rxdogtag.p_2.a(this@StoryEngagementFragment) }
            .onEach { playerState ->
                pollViewModel.onPlayerStateChanged(playerState)
            }.launchIn(lifecycleScope)
        // Runs for every page type, so a video page shows its play card image until the video
        // takes over.
        loadBackground()
        lifecycleScope.launch {
            // Forwards each blocked state from the pager to the poll view model for the fragment's
            // lifetime.
            storyPagerViewModel.isBlockedState.collect { isBlocked ->
                pollViewModel.setBlocked(isBlocked)
            }
        }

    }

    fun loadBackground() {
        // Video pages load the play card image and other pages load the background URL. A null
        // background passes a null URL to the loader.
        val page = pollViewModel.page
        val loadUrl = if (page.isVideo) {
            page.background?.playCardUrl
        } else {
            page.background?.url
        }

        val callbacks = ImageLoadCallbacks(
            { pollViewModel.onBackgroundLoaded() },
            { pollViewModel.onBackgroundFailed() }
        )

        // Made visible before loading starts; success or failure is reported through the
        // callbacks.
        binding.storytellerEngagementBackgroundImage.visibility = View.VISIBLE
        loadingManager.load(
            binding.storytellerEngagementBackgroundImage,
            loadUrl,
            callbacks
        )
    }

    companion object
}
