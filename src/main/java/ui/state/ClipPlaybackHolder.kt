package ui.state

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.CoroutineScope

/** The TV pager's page moves: its pager state and the scope its scrolls run in. */
class ClipPlaybackHolder(
    @JvmField val pager: PagerState,
    @JvmField val scope: CoroutineScope
) {
    /** The pager can move on: it is settled and not on its last page. */
    val isPlaying: Boolean
        get() = !pager.isScrollInProgress && pager.currentPage < pager.pageCount - 1
}
