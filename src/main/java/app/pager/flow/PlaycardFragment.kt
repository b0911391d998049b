package app.pager.flow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.databinding.ImagePageBinding
import com.torsano.R
import com.torsano.ui.pager.pages.AnalyticsContextArgument2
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
    val backgroundLazy = lazy { AnalyticsContextArgument2(this)() }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.storyteller_image_page, container, false) as FrameLayout
        binding = ImagePageBinding(
            view,
            view.findViewById(R.id.storyteller_image_page_image_view),
            view.findViewById(R.id.playcard_view),
        )
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
