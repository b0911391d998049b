/*
 * Shows a native ad as one page of a story pager. onCreateView inflates the page layout and binds
 * three child views, throwing if any is missing. onViewCreated reads the page from a playback view
 * model scoped to this fragment and skips empty pages at once. For other pages it connects the ad
 * to flows: readiness toggles the progress bar, mute state and player actions go to the ad, and
 * the ad's own actions come back through onAdAction to drive the story's shared view model.
 * onDestroyView tells the ad it finished, then detaches and disposes it and drops the binding.
 */
package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBindings
import app.databinding.NativeAdPageBinding
import di.DependencyGraph
import androidx.core.os.BundleCompat
import app.ads2.StoryScope
import app.pager.StoryFragment
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.entities.OpenedReason
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import kotlinx.coroutines.flow.update
import app.di2.setProgressColor
import app.pager.StoryPageViewModel as PagerViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.remote.dtos.PageType
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NativeAdFragment : Fragment() {

    /**
     * Holds only the readiness collection; the other collections run in the view lifecycle scope
     * and end with the view.
     */
    var collectionJob: Job? = null
    /**
     * Set in onCreateView and cleared in onDestroyView; the `!!` uses in onViewCreated rely on it
     * being set in between.
     */
    var binding: NativeAdPageBinding? = null
    /**
     * Kept so onDestroyView can finish and dispose the ad; flow callbacks read it at call time, so
     * they do nothing once it is null.
     */
    var nativeAd: StorytellerStandardAd.NativeStandardAd? = null
    val appState = DependencyGraph.getInstance()

    /** The story's shared view model, held by the parent StoryFragment. */
    val adViewModel: PagerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    val playerLazy = lazy { appState.storyPlayer.get() }
    /**
     * Evaluated on first use, so the arguments are read only when needed; a missing id makes the
     * `!!` throw.
     */
    val pageIdLazy = lazy { requireArguments().getString("ARG_PAGE_ID")!! }
    val storyLazy = lazy { requireArguments().getString("ARG_STORY_ID")!! }
    val scopeLazy = lazy { BundleCompat.getParcelable(requireArguments(), "ARG_SCOPE_ID", StoryScope::class.java)!! }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val analyticsLazy = lazy { requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String> ?: HashMap() }

    /**
     * Scoped to this fragment, unlike adViewModel, which is shared through the parent; the factory
     * passes this page's ids and the shared view model.
     */
    private val pageViewModel: StoryPlaybackViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            viewModelFactory {
                initializer {
                    StoryPlaybackViewModel(
                        appState.globalMuteStateManager.get(), pagerGraph.apiService.get(), adViewModel, appState,
                        storyLazy.value, pageIdLazy.value, analyticsLazy.value, playerLazy.value, appState.settingsService.get(),
                    )
                }
            }
        }
    )

    /**
     * Resolved against the context in onViewCreated to colour the progress bar.
     */
    val progressColorLazy = lazy { appState.themeHolder.get() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558995, container, false)
        // Tracks which id is being looked up, so that the error names the first view that was not
        // found.
        var missingId = 2131361890
        val progressView = ViewBindings.findChildViewById<View>(view, 2131361890)
        if (progressView != null) {
            val root = view as FrameLayout
            missingId = 2131363734
            val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, 2131363734)
            if (progressBar != null) {
                missingId = 2131363763
                val adContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131363763)
                if (adContainer != null) {
                    // The binding is built only when all three views are found; otherwise control
                    // falls through to the throw.
                    binding = NativeAdPageBinding(root, progressView, progressBar, adContainer)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Cancelling before the ad is disposed keeps the readiness collector from touching the
        // binding afterwards.
        collectionJob?.cancel(null)
        collectionJob = null
        val ad = nativeAd
        if (ad != null) {
            // The ad is told it finished, then detached so its view can be added to another
            // parent, then disposed.
            ad.onPlayerAction.invoke(StorytellerPlayerAction.Finished())
            (ad.nativeAdView.parent as? ViewGroup)?.removeView(ad.nativeAdView)
            ad.onDispose.invoke()
        }
        nativeAd = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For an empty page the finish is reported from a coroutine, and no observer, collector or
        // ad is set up.
        if (pageViewModel.page.type == PageType.EMPTY) {
            // An empty page is skipped at once.
            lifecycleScope.launch { adViewModel.onPageFinished() }
            return
        }

        lifecycle.addObserver(pageViewModel)

        // The progress bar shows until the ad page is ready.
        val job = pageViewModel.isPageReady.onEach { ready -> binding?.storytellerContentProgressBar?.visibility = if (ready) View.GONE else View.VISIBLE }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Replaces any earlier job, so only one readiness collector runs.
        collectionJob?.cancel(null)
        collectionJob = job

        binding!!.storytellerContentProgressBar.setProgressColor(
            progressColorLazy.value.resolveTheme(requireContext()).colors.primary
        )

        // The metadata may be null; then nativeAd is null and each forwarding step does nothing.
        val gamStoryAd = pageViewModel.page.standardAdMetaData
        nativeAd = gamStoryAd?.nativeAd

        // The ad follows the player's mute state.
        pageViewModel.muteFlow.onEach { nativeAd?.onPlayerAction?.invoke(StorytellerPlayerAction.MuteStateChanged(it)) }.launchIn(viewLifecycleOwner.lifecycleScope)
        val nativeAdView = nativeAd?.nativeAdView
        // A view can have only one parent, so addView further down would fail if the ad view were
        // still attached elsewhere.
        if (nativeAdView?.parent != null) {
            (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
        }
        pageViewModel.isPlaying.onEach { playing ->
            // A video ad that stops playing before it loaded is marked loaded once paused.
            if (nativeAd?.isVideo != false) {
                if (playing) {
                    pageViewModel.isPaused = true
                } else if (pageViewModel.page.isNativeAd() && pageViewModel.isPaused && !pageViewModel.isLoaded) {
                    pageViewModel.isLoaded = true
                }
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        pageViewModel.playerActions.onEach { nativeAd?.onPlayerAction?.invoke(it) }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        nativeAd?.onAdAction?.let {
            it.onEach { action -> onAdAction(action, gamStoryAd) }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding!!.container.addView(nativeAdView)
        // Returning false lets the touch reach the ad below while it plays; otherwise
        // StoryFragment gets the touch and it is consumed.
        binding!!.progressView.setOnTouchListener { _, event ->
            // While the ad plays the touch is left to it; otherwise the story's fragment handles it.
            if (pageViewModel.isPlayingNow) {
                false
            } else {
                (parentFragment as? StoryFragment)?.onTouch(view, event)
                true
            }
        }

        val viewModel = pageViewModel
        val currentPageId = pageIdLazy.value
        // Audio focus is claimed only when the argument's page id equals the view model's page id.
        if (currentPageId == viewModel.pageId) {
            viewModel.audioFocusFlow.value = true
        }
    }

    /** What the ad view reports: page moves, a long press holding the story, its button, its end. */
    private fun onAdAction(action: StorytellerGamAdAction, ad: com.torsano.domain.entities.ads.StandardAdMetaData?) {
        // Page moves are made with the TAP reason, just as a tap on the story would be.
        when (action) {
            StorytellerGamAdAction.NextPage -> adViewModel.storyRepository.moveToNextPage(OpenedReason.TAP)
            StorytellerGamAdAction.PreviousPage -> adViewModel.storyRepository.moveToPreviousPage(OpenedReason.TAP)
            is StorytellerGamAdAction.LongPress -> {
                // The pause state may only be driven while the ad page is the current page.
                if (adViewModel.storyStateHolder.activePage.value.id == pageViewModel.pageId) {
                    adViewModel.isPaused.update { action.isPressed }
                } else {
                    appState.loggingService.get().error(
                        "Cannot control story fragment, current page " + adViewModel.storyStateHolder.activePage.value +
                            " is not the same as the ad page " + pageViewModel.pageId,
                        "Storyteller",
                    )
                }
            }
            is StorytellerGamAdAction.NativeAdActionButtonTapped -> {
                // Another ad's button cannot act through this page.
                if (ad?.googleAdResponseId == action.googleAdResponseId) adViewModel.performAction(requireActivity())
            }
            // The ad's own pause and resume are mirrored into the story's shared pause state.
            StorytellerGamAdAction.NativeAdPaused -> adViewModel.isPaused.value = true
            StorytellerGamAdAction.NativeAdResumed -> adViewModel.isPaused.value = false
            // At the ad's end, the story is marked as loading and its progress is reset to 0.
            StorytellerGamAdAction.NativeAdEnd -> {
                adViewModel.isLoadingFlow.value = true
                adViewModel.progressFlow.value = 0f
            }
            else -> Unit
        }
    }

    companion object
}
