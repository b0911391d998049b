/*
 * Adapts list callbacks for three kinds of target, chosen by kind. Kinds 0 and 1 treat the target
 * as a SearchFragment and write the stories or clips results into its view model. Any other kind
 * treats the target as a StorytellerListView and forwards each callback to that view's own
 * delegate, but only while the view is resumed. Kinds 0 and 1 ignore tile taps and player
 * dismissal. A target of the wrong type for its kind fails its cast with ClassCastException.
 */
package app.search

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListView
import com.torsano.ui.list.StorytellerListViewDelegate
import com.torsano.ui.search.ContentType
import com.torsano.ui.search.SearchFragment

class StorytellerListDelegate(
    private val target: Any,
    private val kind: Int
) : StorytellerListViewDelegate {

    override fun onTileTapped(tileType: StorytellerTileType) {
        when (kind) {
            0 -> { /* no-op */ }
            1 -> { /* no-op */ }
            else -> {
                val view = target as StorytellerListView
                // While the view is not resumed, the tap is dropped and not queued.
                if (view.isResumed) view.delegate?.onTileTapped(tileType)
            }
        }
    }

    override fun onDataLoadComplete(
        success: Boolean,
        error: StorytellerError?,
        itemCount: Int
    ) {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                val vm = fragment.viewModel
                // Every completion sets storiesLoading to true, on success and on error alike.
                // This feeds loadingCombined and, through it, SearchEmptyStateUpdater.
                vm.storiesLoading.value = true
                // On error, isLoading is cleared, and showStories and storiesEmpty keep their
                // earlier values.
                if (error != null) {
                    fragment.viewModel.isLoading.value = false
                } else {
                    fragment.viewModel.isLoading.value = false
                    // Stories are shown only when the load returned items and the current filter's
                    // content type is not STORIES. For example, 5 items with All shows them, while
                    // 0 items hides them and sets storiesEmpty.
                    val enabled =
                        itemCount > 0 && fragment.viewModel.currentSearchParams().filter.contentType != ContentType.STORIES
                    fragment.viewModel.showStories.value = enabled
                    fragment.viewModel.storiesEmpty.value = itemCount == 0
                }
            }
            1 -> {
                val fragment = target as SearchFragment
                val vm = fragment.viewModel
                // Works like the stories branch above, but sets clipsLoading, showClips and
                // clipsEmpty.
                vm.clipsLoading.value = true
                if (error != null) {
                    fragment.viewModel.isLoading.value = false
                } else {
                    fragment.viewModel.isLoading.value = false
                    // With 3 items and content type CLIPS, this gives false, so clips are hidden
                    // even though they were loaded.
                    val enabled =
                        itemCount > 0 && fragment.viewModel.currentSearchParams().filter.contentType != ContentType.CLIPS
                    fragment.viewModel.showClips.value = enabled
                    fragment.viewModel.clipsEmpty.value = itemCount == 0
                }
            }
            else -> {
                val view = target as StorytellerListView
                if (view.isResumed) view.delegate?.onDataLoadComplete(success, error, itemCount)
            }
        }
    }

    override fun onPlayerDismissed() {
        when (kind) {
            0 -> { /* no-op */ }
            1 -> { /* no-op */ }
            else -> {
                val view = target as StorytellerListView
                if (view.isResumed) view.delegate?.onPlayerDismissed()
            }
        }
    }

    override fun onDataLoadStarted() {
        when (kind) {
            0 -> {
                val fragment = target as SearchFragment
                // Both search kinds clear isLoading when a load starts.
                fragment.viewModel.isLoading.value = false
            }
            1 -> {
                val fragment = target as SearchFragment
                fragment.viewModel.isLoading.value = false
            }
            else -> {
                val view = target as StorytellerListView
                // The callback reaches the view's delegate only while the view is resumed.
                if (view.isResumed) view.delegate?.onDataLoadStarted()
            }
        }
    }

    private fun resetState() {
    }

    private fun clearState() {
    }
}
