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
import app.di.Injector
import app.di2.setProgressColor
import app.listeners.TouchDispatcher
import app.pager.viewmodel.PagerViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.domain.entities.ads.StorytellerStandardAd
import com.torsano.remote.dtos.PageType
import com.torsano.ui.pager.pages.AdReadyCollector
import com.torsano.ui.pager.pages.AdStateCollector
import com.torsano.ui.pager.pages.AdsProvider
import com.torsano.ui.pager.pages.AnalyticsProvider
import com.torsano.ui.pager.pages.ConfigGetter
import com.torsano.ui.pager.pages.DispatchPlayerAction
import com.torsano.ui.pager.pages.GamAdActionHandler2
import com.torsano.ui.pager.pages.HandleEmptyType
import com.torsano.ui.pager.pages.OwnerStoreProvider
import com.torsano.ui.pager.pages.PageIdArgument
import com.torsano.ui.pager.pages.PagePresenterFactory
import com.torsano.ui.pager.pages.PageProvider
import com.torsano.ui.pager.pages.PagerViewModelOwner
import com.torsano.ui.pager.pages.PlayerProvider
import com.torsano.ui.pager.pages.StoryProvider
import com.torsano.ui.pager.pages.TimerProvider
import com.torsano.ui.pager.pages.VideoAdStateUpdater
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class NativeAdFragment : Fragment() {

    var collectionJob: Job? = null
    var binding: NativeAdPageBinding? = null
    var nativeAd: StorytellerStandardAd.NativeStandardAd? = null
    /**
     * The cast runs when the fragment is constructed and throws ClassCastException for any other
     * instance type.
     */
    val appState = Injector.get().apiService.instance as NativeSsoScreenState

    val adViewModel: PagerViewModel by viewModels(ownerProducer = PagerViewModelOwner(this))

    val playerLazy = lazy(PlayerProvider(this))
    val adsLazy = lazy(AdsProvider(this))
    val timerLazy = lazy(TimerProvider(this))
    val analyticsLazy = lazy(AnalyticsProvider(this))
    val pageIdLazy = lazy(PageIdArgument(this))
    val storyLazy = lazy(StoryProvider(this))
    val pageLazy = lazy(PageProvider(this))

    private val pageViewModel: StoryPlaybackViewModel by viewModels(
        ownerProducer = OwnerStoreProvider(this),
        factoryProducer = PagePresenterFactory(this)
    )

    val progressColorLazy = lazy(ConfigGetter(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().isFinishing
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558995, container, false)
        // missingId follows each lookup, so the exception names the first required view that was
        // not found.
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
                    binding = NativeAdPageBinding(root, progressView, progressBar, adContainer)
                    return root
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDestroyView() {
        // Collection stops first so no collector touches the ad or the binding while they are torn
        // down.
        collectionJob?.cancel(null)
        collectionJob = null
        val ad = nativeAd
        if (ad != null) {
            // The ad receives Finished and is detached from its current parent before onDispose
            // runs.
            ad.onPlayerAction.invoke(StorytellerPlayerAction.Finished())
            val parent2 = ad.nativeAdView.parent
            (parent2 as? ViewGroup)?.removeView(ad.nativeAdView)
            ad.onDispose.invoke()
        }
        nativeAd = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // EMPTY pages return before the observer and collectors are set up, so none of them run
        // for such a page.
        if (pageViewModel.page.type == PageType.EMPTY) {
            lifecycleScope.launch(block = HandleEmptyType(this, null))
            return
        }

        lifecycle.addObserver(pageViewModel)

        val job = pageViewModel.adState.onEach(AdStateCollector(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        // Any earlier adState job is cancelled so only one collector feeds this view.
        collectionJob?.cancel(null)
        collectionJob = job

        // binding is non-null here because onCreateView either set it or threw.
        binding!!.storytellerContentProgressBar.setProgressColor(
            progressColorLazy.value.resolveTheme(requireContext()).theme.primaryColor
        )

        val gamStoryAd = pageViewModel.page.standardAdMetaData
        nativeAd = gamStoryAd?.nativeAd

        pageViewModel.muteFlow.onEach(AdReadyCollector(this, null)).launchIn(lifecycleScope)
        val nativeAdView = nativeAd?.nativeAdView
        // Android rejects addView for a child that already has a parent, so the ad view is
        // detached from any previous container first.
        if (nativeAdView?.parent != null) {
            (nativeAdView.parent as ViewGroup).removeView(nativeAdView)
        }
        pageViewModel.isPlaying.onEach(VideoAdStateUpdater(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)

        pageViewModel.playerActions.onEach(DispatchPlayerAction(this, null))
            .launchIn(viewLifecycleOwner.lifecycleScope)
        nativeAd?.onAdAction?.let {
            it.onEach(GamAdActionHandler2(this, gamStoryAd, null))
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
        binding!!.container.addView(nativeAdView)
        binding!!.progressView.setOnTouchListener(TouchDispatcher(this, 1))

        val viewModel = pageViewModel
        val currentPageId = pageIdLazy.value
        // Audio focus is only claimed when the page id argument equals the view model's pageId.
        if (currentPageId == viewModel.pageId) {
            viewModel.audioFocusFlow.value = true
        }
    }

    companion object
}
