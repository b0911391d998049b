package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.pager.StoryPageViewModel as PagerViewModel
import app.databinding.ImagePageBinding
import com.torsano.R
import app.di2.PreloadRequestListener
import di.DependencyGraph
import com.torsano.ui.pager.pages.PlaycardAnalyticsContextArgument
import com.torsano.ui.pager.pages.PageIdArgumentFromPage
import com.torsano.ui.pager.pages.RequiredStoryIdArgument
import com.torsano.ui.pager.pages.ScopeIdArgumentFragment

/**
 * The page fragment of a playcard (image) page. PageFragmentAdapter creates it with the
 * ARG_SCOPE_ID, ARG_STORY_ID, ARG_PAGE_ID and ARG_ANALYTICS_CONTEXT arguments; PageModelFactory
 * reads these lazies in that order (story id, page id, scope, analytics context).
 */
class PlaycardFragment : Fragment() {
    var binding: ImagePageBinding? = null
    val imageLazy = lazy(RequiredStoryIdArgument(this))
    val titleLazy = lazy(PageIdArgumentFromPage(this))
    val playCardLazy = lazy(ScopeIdArgumentFragment(this))
    val backgroundLazy = lazy { PlaycardAnalyticsContextArgument(this)() }

    /** The story's shared view model, held by the parent StoryFragment. */
    val pagerViewModel: PagerViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /** The page's timer (PageModel kind 2): it runs once the image has loaded, while the page plays. */
    val ringViewModel: PageController by viewModels(factoryProducer = {
        viewModelFactory {
            initializer {
                val graph = DependencyGraph.getInstance()
                PageController(
                    pagerGraph.apiService.get(), pagerViewModel, imageLazy.value, titleLazy.value, graph,
                    HashMap(backgroundLazy.value ?: emptyMap()), graph.storyPlayer.get(), graph.settingsService.get(),
                )
            }
        }
    })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.storyteller_image_page, container, false) as FrameLayout
        binding = ImagePageBinding(
            view,
            view.findViewById(R.id.storyteller_image_page_image_view),
            view.findViewById(R.id.playcard_view),
        )
        return view
    }

    /**
     * ImageLoader2's body: the page's image goes into the image view, which shows once it has
     * loaded (ImageLoadCallback).
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycle.addObserver(ringViewModel)
        val graph = DependencyGraph.getInstance()
        val page = pagerGraph.apiService.get().storiesDataModel.storiesData[imageLazy.value]?.story?.getPage(titleLazy.value) ?: return
        val imageView = binding?.storytellerImagePageImageView ?: return
        imageView.visibility = View.INVISIBLE
        graph.loadingManager.get().loadImage(
            imageView,
            page.url,
            PreloadRequestListener({ ringViewModel.isLoadingFlow.value = true; imageView.visibility = View.VISIBLE }, { }),
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
