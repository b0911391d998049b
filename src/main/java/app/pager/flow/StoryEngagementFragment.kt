/*
 * Shows a story's poll page as an overlay on its background image. Dependencies come from
 * DependencyGraph when the fragment is constructed, and arguments are read lazily. The poll view
 * model is scoped to this fragment but wraps the pager view model owned by the parent fragment.
 * onViewCreated registers that view model with the lifecycle, builds one answer layout, and hands
 * it to PollResultsView. It then loads the background and reports the load result back to the view
 * model.
 */
package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.torsano.domain.entities.pages.Page
import com.torsano.domain.entities.polls.PollType
import app.di2.LoadingManager
import app.di2.PreloadRequestListener
import app.pager.StoryPageViewModel as StoryPagerViewModel
import app.poll.view.PollItemViews
import app.poll.view.PollResultsView
import app.stories.PollIdentity
import ui.focus.FocusManager
import ui.theme.ThemeHolder
import databinding.EmptyTextBinding
import app.databinding.EngagementBinding
import di.DependencyGraph
import app.ads2.StoryRepository
import textpoll.TextPollItemViews

/**
 * Shows one poll page of a story over its background image (the video background, on the shared
 * StoryPlayer, is another version's and stays out).
 */
class StoryEngagementFragment : Fragment(), TimerResetListener {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws a NullPointerException.
     */
    private var _binding: EngagementBinding? = null
    private val binding get() = _binding!!

    lateinit var repository: StoryRepository

    lateinit var loadingManager: LoadingManager

    /**
     * Dependencies are read from DependencyGraph at construction, so the container must be ready
     * before any instance is created, including when the fragment manager recreates it.
     */
    init {
        val component = DependencyGraph.getInstance()
        repository = component.datasourceManager.get()
        loadingManager = component.loadingManager.get()
    }

    private val pageIndex by lazy { requireArguments().getInt("pageIndex") }

    /**
     * storyId and pageId are required arguments and throw on first access when absent; scopeId
     * may be null.
     */
    private val storyId by lazy { requireArguments().getString("ARG_STORY_ID")!! }

    private val pageId by lazy { requireArguments().getString("ARG_PAGE_ID")!! }

    private val scopeId by lazy { requireArguments().getString("scopeId") }

    /**
     * Scoped to the parent fragment, so every page fragment under the same parent shares one pager
     * view model; throws if this fragment is not nested.
     */
    private val storyPagerViewModel: StoryPagerViewModel by viewModels(
        ownerProducer = { requireParentFragment() }
    )

    private val playPlayerLazy by lazy { requireArguments().getBoolean("isPaused") }

    /**
     * Throws on first access when the "page" argument is missing.
     */
    private val page by lazy { requireArguments().getParcelable<Page>("page")!! }

    private val themeHolder by lazy { DependencyGraph.getInstance().themeHolder.get() }

    /**
     * Built lazily on first access, which also resolves the parent's pager view model; a missing
     * or null analytics argument becomes an empty map.
     */
    private val pollViewModel: PollPageViewModel by viewModels(
        factoryProducer = {
            viewModelFactory {
                initializer {
                    val graph = DependencyGraph.getInstance()
                    @Suppress("UNCHECKED_CAST")
                    PollPageViewModel(
                        pagerGraph.apiService.get(), storyPagerViewModel, storyId, pageId, graph,
                        requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as HashMap<String, Any?>? ?: HashMap(),
                        graph.storyPlayer.get(), graph.settingsService.get(),
                    )
                }
            }
        }
    )

    /** The TV focus manager: none in this version's player. */
    private val uiStyle: FocusManager? = null

    /**
     * Only elapsed time is zeroed, so the page's progress restarts from the beginning while its
     * duration stays the same.
     */
    override fun resetTimer() {
        pollViewModel.progressTimer.elapsedTime = 0L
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
        // Dropping the binding releases the view hierarchy while the fragment instance itself may
        // live on.
        _binding = null
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // Only the current page announces its poll question; other resumed pages stay silent.
        if (pollViewModel.isCurrentPage) {
            binding.root.announceForAccessibility(
                "Poll: " +
                        "${pollViewModel.poll.question}" +
                        ", " +
                        "vote to see results"
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observes the fragment's lifecycle, not the view's; adding the same observer again after
        // the view is recreated is ignored by the lifecycle registry.
        lifecycle.addObserver(pollViewModel)

        val overlayContainer: FrameLayout = binding.storytellerEngagementOverlayContainer


        val v = pollViewModel
        val themeHolder: ThemeHolder = themeHolder
        val scope = viewLifecycleOwner.lifecycleScope
        val voteRepository = PollIdentity()
        val uiStyle = uiStyle

        val inflater = LayoutInflater.from(overlayContainer.context)
        val poll = v.poll
        // A poll shows images only when every answer has one
        val hasMissingImage = poll.answers.map { it.imageUrl }
            .any { it.isEmpty() }
        // For example, three answers with one empty imageUrl give TEXT; only when all three have
        // URLs is the poll IMAGE.
        val type = if (hasMissingImage) PollType.TEXT else PollType.IMAGE

        // One layout for both (this version's polls have no thanks card): an image poll shows each
        // answer's image beside its text.
        val itemBinding = EmptyTextBinding.inflate(inflater, overlayContainer)
        // zip stops at the shorter list, so extra rows or extra answers are left untouched.
        if (type == PollType.IMAGE) {
            itemBinding.answers.zip(v.pollAnswers).forEach { (row, answer) ->
                row.storytellerPollOptionImage.visibility = View.VISIBLE
                loadingManager.loadImage(row.storytellerPollOptionImage, answer.imageUrl)
            }
        }
        // The same text item views drive both poll types; the IMAGE case differs only by the
        // images shown above.
        val pollItemViews: PollItemViews = TextPollItemViews(itemBinding)

        // Receives the view lifecycle scope, so its coroutines end when the view is destroyed.
        val controller = PollResultsView(
            overlayContainer,
            pollItemViews,
            v,
            themeHolder,
            scope,
            voteRepository,
            uiStyle
        )

        // Runs last and touches the binding, so it must only be called while the view exists.
        loadBackground()
    }

    fun loadBackground() {
        val page = pollViewModel.page
        // A video page loads its play-card still rather than the video; a null background passes a
        // null URL to the loader.
        val loadUrl = if (page.isVideo) {
            page.background?.playCardUrl
        } else {
            page.background?.url
        }

        // The first callback reports a successful load to the view model, the second a failure.
        val callbacks = PreloadRequestListener(
            { pollViewModel.onBackgroundLoaded() },
            { pollViewModel.onBackgroundFailed() }
        )

        // Made visible before loading starts, so the image appears as soon as the loader fills it.
        binding.storytellerEngagementBackgroundImage.visibility = View.VISIBLE
        loadingManager.loadImage(
            binding.storytellerEngagementBackgroundImage,
            loadUrl,
            callbacks
        )
    }

    companion object
}
