/*
 * Routes Storyteller list and card events to two caller-supplied lambdas: one runs when a load
 * ends without usable items, the other when the player is dismissed. kind decides which
 * constructor argument plays which role and how strict the load check is.
 */
package app.home2

import com.torsano.ui.compose.components.cards.StorytellerCardViewDelegate
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

class StorytellerListDelegate(
    first: () -> Unit,
    second: (() -> Unit)?,
    private val kind: Int,
) : StorytellerListViewDelegate, StorytellerCardViewDelegate {
    private val callback: () -> Unit
    private val lambda: (() -> Unit)?

    init {
        when (kind) {
            // Kind 1 takes the dismiss action first and the not-loaded callback second
            1 -> {
                // For kind 1 the second argument must be non-null, or construction throws a
                // NullPointerException.
                callback = second!!
                lambda = first
            }
            else -> {
                callback = first
                lambda = second
            }
        }
    }

    override fun onDataLoadStarted() {
    }

    override fun onDataLoadComplete(
        success: Boolean,
        t: StorytellerError?,
        itemsLoaded: Int
    ) {
        when (kind) {
            0 -> {
                if (success && itemsLoaded != 0) return
                callback()
            }
            else -> {
                // Stricter than kind 0: a load reported as successful with 3 items but a non-null
                // error still runs the callback here, while kind 0 would return early.
                if (success && t == null && itemsLoaded > 0) return
                callback()
            }
        }
    }

    override fun onTileTapped(tileType: StorytellerTileType) {
    }

    override fun onPlayerDismissed() {
        when (kind) {
            0 -> {
                lambda?.invoke()
            }
            else -> {
                lambda?.invoke()
            }
        }
    }

    private fun resetState() {}
    private fun releaseState() {}
}
