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
import app.pager.StoryPageViewModel as PagerViewModel
import di.DependencyGraph
import app.databinding.StoryVideoPageBinding
import com.torsano.R
import com.torsano.domain.ads.entities.StorytellerPlayerAction
import com.torsano.ui.pager.pages.HandleVisibilityChange
import customviews.PlaybackSource
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import com.torsano.ui.pager.pages.AnalyticsContextProvider
import com.torsano.ui.pager.pages.PageIdArgumentFromHost
import com.torsano.ui.pager.pages.StoryVideoPageScopeIdArgument
import com.torsano.ui.pager.pages.StoryVideoIdGetter

/**
 * The page fragment of a video page. PageFragmentAdapter creates it with the ARG_SCOPE_ID,
 * ARG_STORY_ID, ARG_PAGE_ID and ARG_ANALYTICS_CONTEXT arguments, which these lazies read.
 */
class StoryVideoPageFragment : Fragment() {
    var binding: StoryVideoPageBinding? = null
    val storyIdLazy = lazy(StoryVideoIdGetter(this))
    val pageIdLazy = lazy(PageIdArgumentFromHost(this))
    val scopeLazy = lazy(StoryVideoPageScopeIdArgument(this))
    val extrasLazy = lazy { AnalyticsContextProvider(this)() }

    /** The story's shared view model, held by the parent StoryFragment. */
    val storyPagerViewModel: PagerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * The page's playback (its timer runs the page's duration while the page may play). The video view
     * model of PageModel kind 3 (flow.StoryViewModel) is another version's: the native ad page's one stands.
     */
    val videoViewModel: StoryPlaybackViewModel by viewModels(factoryProducer = {
        viewModelFactory {
            initializer {
                val graph = DependencyGraph.getInstance()
                @Suppress("UNCHECKED_CAST")
                StoryPlaybackViewModel(
                    graph.globalMuteStateManager.get(), pagerGraph.apiService.get(), storyPagerViewModel, graph,
                    storyIdLazy.value, pageIdLazy.value, HashMap(extrasLazy.value as? Map<String, String> ?: emptyMap()),
                    graph.storyPlayer.get(), graph.settingsService.get(),
                )
            }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.storyteller_video_page, container, false) as FrameLayout
        binding = StoryVideoPageBinding(
            view,
            view.findViewById(R.id.storyteller_video_page_player_view),
            view.findViewById(R.id.storyteller_video_page_playcard_image),
            view.findViewById(R.id.storyteller_content_progress_bar),
            view.findViewById(R.id.storyteller_story_fragment_refresh_btn),
            view.findViewById(R.id.subtitle_view),
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(videoViewModel)
        videoViewModel.audioFocusFlow.value = true
        // The page's video plays while the page may play: Play takes the shared player into this page's view with
        // the page's video, which starts once its first frame shows; Pause stops it. A newer action cancels a play
        // still waiting for its first frame.
        val visibilityChange = HandleVisibilityChange(videoViewModel, storyIdLazy.value)
        viewLifecycleOwner.lifecycleScope.launch {
            videoViewModel.playerActions.collectLatest { action ->
                when (action) {
                    StorytellerPlayerAction.Play -> {
                        videoViewModel.storytellerPlayer.loadStory(
                            storyIdLazy.value, videoViewModel.page.url, this@StoryVideoPageFragment, false,
                            binding!!.storytellerVideoPagePlayerView, PlaybackSource,
                        )
                        visibilityChange(true)
                    }
                    is StorytellerPlayerAction.Pause -> visibilityChange(false)
                    else -> {}
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
