package pagercontrol

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.staticCompositionLocalOf
import kotlinx.coroutines.CoroutineScope

/**
 * The clip list's pager, as the list attaches it: the coroutine scope of the list's composition
 * and its pager state.
 */
class ClipListController {
    var scope: CoroutineScope? = null
        private set
    var pagerState: PagerState? = null
        private set

    fun attach(scope: CoroutineScope, pagerState: PagerState) {
        this.scope = scope
        this.pagerState = pagerState
    }
}

/** The controller of the clip list in composition (one per composition tree unless provided). */
val LocalClipListController = staticCompositionLocalOf { ClipListController() }
