/*
 * ViewPager2 adapter that shows one fragment per story. submitList swaps the story list and
 * dispatches a DiffUtil result so pages update in place. Item ids come from story id hashes, and
 * containsItem checks the current list so the base adapter can tell whether a kept fragment still
 * belongs to a page.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.viewpager2.adapter.FragmentStateAdapter as FragmentPageAdapter
import app.ads2.StoryScope
import app.di2.setFragmentArguments
import com.torsano.domain.entities.PlaybackMode
import com.torsano.domain.entities.stories.Story
import com.torsano.ui.pager.StoryPagerActivity

class StoryPagerAdapter(
    val scope: StoryScope,
    val playbackMode: PlaybackMode,
    val activity: StoryPagerActivity,
) : FragmentPageAdapter(activity.supportFragmentManager, activity.lifecycle), StoryPagerAdapterBase {

    var stories: List<Story> = listOf()

    /** Submits a new list of stories to display as pages. */
    override fun submitList(value: List<Story>) {
        // The old list is kept for the diff, and stories is replaced before dispatch because the
        // adapter reads it while the updates are applied.
        val old = stories
        stories = value

        val diffResult = DiffUtil.calculateDiff(StoryDiffCallback(1, old, value))
        diffResult.dispatchUpdatesTo(AdapterListUpdateCallback(this@StoryPagerAdapter))
    }

    override fun getItemCount(): Int = stories.size

    override fun getItemId(position: Int): Long = stories[position].id.hashCode().toLong()

    override fun containsItem(itemId: Long): Boolean = itemId in stories.map { it.id.hashCode().toLong() }

    override fun createFragment(position: Int): Fragment {
        val storyForFragment = stories[position]

        // Stories with no pages get a plain empty Fragment instead of a StoryFragment, so no
        // arguments are set on it.
        return if (storyForFragment.pages.isNotEmpty()) {
            StoryFragment().also {
                it.setFragmentArguments(
                    "ARG_SCOPE_ID" to scope,
                    "ARG_STORY_ID" to storyForFragment.id,
                    "ARG_PLAYBACK_MODE" to playbackMode.mode,
                )
            }
        } else {
            Fragment()
        }
    }
}
