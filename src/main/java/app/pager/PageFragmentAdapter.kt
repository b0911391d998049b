/*
 * Supplies ViewPager2 with one fragment per page of a story. setPages replaces the list and
 * dispatches a DiffUtil result, so pages that stay keep their fragments while inserted or removed
 * ones are animated. Item ids come from page ids, which lets FragmentStateAdapter match saved
 * fragments to pages after a reorder. createFragment picks the fragment class from the page and
 * fills its arguments with the scope, story id, page id and analytics context, adding the playback
 * mode for some classes.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.adapter.FragmentViewHolder
import app.ads2.StoryScope
import app.di2.resetItemView
import app.di2.setFragmentArguments
import app.pager.flow.NativeAdFragment
import app.pager.flow.PageFragment
import app.pager.flow.PlaycardFragment
import app.pager.flow.StoryEngagementFragment
import app.pager.flow.StoryPageFragment
import app.pager.flow.StoryVideoPageFragment
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.pages.Page

/**
 * Built from the host's child fragment manager and view lifecycle, so it must be created only once
 * the host fragment has a view, since viewLifecycleOwner throws before then.
 */
internal class PageFragmentAdapter(
    private val scope: StoryScope,
    private val storyId: String,
    private val playbackMode: PlaybackMode,
    private val hostFragment: StoryFragment,
    private val analyticsContext: HashMap<String, Any>,
) : FragmentStateAdapter(
    hostFragment.childFragmentManager,
    hostFragment.viewLifecycleOwner.lifecycle,
),
    StoryPagerAdapterBase {

    var pages: List<Page> = emptyList()
        private set

    /**
     * pages is swapped before the diff is dispatched because the update callbacks read
     * getItemCount and may bind positions against the new list.
     */
    override fun setPages(list: List<Page>) {
        val old = pages
        pages = list
        val diffResult = DiffUtil.calculateDiff(StoryDiffCallback(0, old, pages))
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    override fun getItemCount(): Int = pages.size

    /**
     * The same page id gives the same item id at any position, and containsItem must agree with
     * this so that saved fragment state is kept or discarded correctly.
     */
    override fun getItemId(position: Int): Long {
        return pages[position].id.hashCode().toLong()
    }

    /**
     * Rebuilds the whole id list on each call, so the cost grows linearly with the page count.
     */
    override fun containsItem(itemId: Long): Boolean {
        return pages.map { it.id.hashCode().toLong() }.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        val page = pages[position]
        val pageId = page.id
        val mode = playbackMode.mode

        // Ad checks run before the type dispatch, so a native or banner ad page gets its own
        // fragment whatever its type.
        if (page.isNativeAd()) {
            val fragment = NativeAdFragment()
            setFragmentArguments(
                fragment,
                arrayOf(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to storyId,
                    "ARG_PAGE_ID" to pageId,
                    "ARG_PLAYBACK_MODE" to mode,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                ),
            )
            return fragment
        }

        // Banner ads reuse StoryPageFragment and, unlike native ads, receive no playback mode.
        if (page.isBannerAd()) {
            val fragment = StoryPageFragment()
            setFragmentArguments(
                fragment,
                arrayOf(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to storyId,
                    "ARG_PAGE_ID" to pageId,
                    "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                ),
            )
            return fragment
        }

        // Dispatch on the position of the page type in its enum
        return when (page.type.ordinal) {
            // Reordering the type enum changes which fragment a page gets: ordinal 0 yields
            // PlaycardFragment, 1 the video page, 2 engagement, 3 PageFragment, and any other
            // ordinal a blank Fragment.
            0 -> {
                val fragment = PlaycardFragment()
                setFragmentArguments(
                    fragment,
                    arrayOf(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to pageId,
                        "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                    ),
                )
                fragment
            }
            1 -> {
                val fragment = StoryVideoPageFragment()
                setFragmentArguments(
                    fragment,
                    arrayOf(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to pageId,
                        "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                    ),
                )
                fragment
            }
            // Engagement and generic pages also take the playback mode, while playcard and video
            // pages do not.
            2 -> {
                val fragment = StoryEngagementFragment()
                setFragmentArguments(
                    fragment,
                    arrayOf(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to pageId,
                        "ARG_PLAYBACK_MODE" to mode,
                        "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                    ),
                )
                fragment
            }
            3 -> {
                val fragment = PageFragment()
                setFragmentArguments(
                    fragment,
                    arrayOf(
                        "ARG_SCOPE_ID" to scope,
                        "ARG_STORY_ID" to storyId,
                        "ARG_PAGE_ID" to pageId,
                        "ARG_PLAYBACK_MODE" to mode,
                        "ARG_ANALYTICS_CONTEXT" to analyticsContext,
                    ),
                )
                fragment
            }
            else -> Fragment()
        }
    }

    override fun onBindViewHolder(holder: FragmentViewHolder, position: Int, payloads: MutableList<Any>) {
        val itemView = holder.itemView
        // Undo any transition left on a recycled item view
        itemView.alpha = 1.0f
        itemView.translationX = 0.0f
        resetItemView(itemView)
        // The reset happens before super, so the fragment is attached to a view with default alpha
        // and offset.
        super.onBindViewHolder(holder, position, payloads)
    }
}
