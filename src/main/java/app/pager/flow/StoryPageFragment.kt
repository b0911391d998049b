/*
 * Builds the view for one story page and connects it to two view models: a StoryPageViewModel
 * shared through the parent fragment when there is one, and a StoryPlaybackViewModel owned by this
 * fragment and built from the fragment arguments. When the view is created, an empty page only
 * tells the shared model that it finished. Any other page registers the playback model as a
 * lifecycle observer and mirrors the loading state into the progress bar. If the page has banner
 * ad metadata, the banner view is moved into this page and wired to taps, pause/play actions and
 * touches. All view work is collected in the view lifecycle scope, so it stops when the view is
 * destroyed.
 */
package app.pager.flow

import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.databinding.StoryPageBinding
import di.DependencyGraph
import androidx.core.os.BundleCompat
import app.ads2.StoryScope
import com.torsano.domain.ads.entities.StorytellerGamAdAction
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import app.di2.setProgressColor
import app.di2.setTopMarginDp
import app.pager.StoryPageViewModel
import com.torsano.R
import com.torsano.remote.dtos.PageType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StoryPageFragment : Fragment() {

    companion object

    private val appContainer = DependencyGraph.getInstance()

    /**
     * Scoped to the parent fragment when there is one, so sibling pages share one instance;
     * otherwise it falls back to this fragment.
     */
    private val storyViewModel: StoryPageViewModel by viewModels(ownerProducer = { parentFragment ?: this })

    private var _binding: StoryPageBinding? = null

    /**
     * Valid only between onCreateView and onDestroyView; outside that window the !! throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private val currentStoryPageId by lazy { BundleCompat.getParcelable(requireArguments(), "ARG_SCOPE_ID", StoryScope::class.java)!! }
    /**
     * This argument is required: a missing value throws on first access.
     */
    private val content by lazy { requireArguments().getString("ARG_STORY_ID")!! }
    private val player by lazy { appContainer.storyPlayer.get() }
    private val pageId by lazy { requireArguments().getString("ARG_PAGE_ID")!! }
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    private val extras by lazy { requireArguments().getSerializable("ARG_ANALYTICS_CONTEXT") as? HashMap<String, String> ?: HashMap() }
    private val adViewFactory by lazy { appContainer.themeHolder.get() }


    /**
     * The factory runs on first access and reads the lazy arguments, so the arguments must already
     * be set by then, as they are in onViewCreated.
     */
    private val storyPageViewModel: StoryPlaybackViewModel by viewModels(
        ownerProducer = { this },
        factoryProducer = {
            viewModelFactory {
                initializer {
                    StoryPlaybackViewModel(
                        appContainer.globalMuteStateManager.get(),
                        pagerGraph.apiService.get(),
                        storyViewModel,
                        appContainer,
                        content,
                        pageId,
                        extras,
                        player,
                        appContainer.settingsService.get(),
                    )
                }
            }
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is not attached to the container here; the fragment manager adds it.
        _binding = StoryPageBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the destroyed view hierarchy from staying reachable through
        // this fragment.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Empty pages skip all of the setup below. Their finish call runs in the fragment's scope,
        // not the view's.
        val isEmptyPage = storyPageViewModel.page.type == PageType.EMPTY
        if (isEmptyPage) {
            lifecycleScope.launch {
                storyViewModel.onPageFinished()
            }
            return
        }
        lifecycle.addObserver(storyPageViewModel)

        // Only true shows the bar; both false and null hide it.
        storyViewModel.isLoadingFlow.onEach { loading ->
            binding.storytellerContentProgressBar.visibility =
                if (loading == true) View.VISIBLE else View.GONE
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        binding.storytellerContentProgressBar.setProgressColor(
            adViewFactory.resolveTheme(requireContext()).colors.primary
        )

        // Pages without ad metadata or a banner return here, so touch forwarding, audio focus and
        // the margin below apply only to banner pages.
        val ad = storyPageViewModel.page.standardAdMetaData ?: return

        val appAd = ad.bannerAd ?: return

        appAd.onAdAction?.onEach { action ->
            when (action) {
                // Only this page's banner taps run the page action.
                is StorytellerGamAdAction.BannerAdActionButtonTapped -> {
                    // The ad action flow can carry taps from other pages' banners, so only a tap
                    // with this page's response id triggers the action.
                    if (action.googleAdResponseId == ad.googleAdResponseId) storyViewModel.performAction(requireActivity())
                }
                else -> {}
            }
        }?.launchIn(viewLifecycleOwner.lifecycleScope)

        // 1. Get the ad view from the banner ad
        val adView = appAd.bannerAdView

        // 2. Detach from its current parent, if it has one
        if (adView.parent != null) {
            (adView.parent as ViewGroup).removeView(adView)
        }

        // 3. Add the ad view to this page's container
        val adContainer = binding.storytellerBannerAdContainer
        // Android throws IllegalStateException when adding a view that still has a parent, which
        // is why the view is detached first.
        adContainer.addView(adView)

        // 4. Pause and resume the ad along with playback
        storyPageViewModel.playerActions.onEach {
            when(it) {

                is StorytellerPlayerAction.Pause -> {
                    // The ad is paused with the page; Play resumes it, and other actions leave it
                    // unchanged.
                    appAd.onPlayerAction(it)
                }

                StorytellerPlayerAction.Play -> {
                    appAd.onPlayerAction(it)
                }

                else -> {}
            }
        }.launchIn(viewLifecycleOwner.lifecycleScope)

        // Forward touches to the ad view
        binding.storytellerTouchView.setOnTouchListener { _, event ->
            binding.storytellerBannerAdContainer.dispatchTouchEvent(event)
        }

        // Audio focus is requested only when this fragment's page id matches the page the playback
        // model reports.
        if (pageId == storyPageViewModel.pageId) {
            storyPageViewModel.audioFocusFlow.value = true
        }

        // The top margin is applied only to stories with more than one page.
        if (storyPageViewModel.story.pageCount > 1) {
            val typedValue = TypedValue()
            resources.getValue(R.dimen.storyteller_ad_margin, typedValue, true)
            // complexToFloat takes only the number from the dimension, whatever its unit, and the
            // number is then used as dp. For example, a resource of 8dp gives 8f.
            val margin = TypedValue.complexToFloat(typedValue.data)
            binding.storytellerBannerAdContainer.setTopMarginDp(margin)
        }

    }
}
