/*
 * Adapts the Storyteller list-view callbacks into two boolean lambdas, one for loading and one for
 * success. A load start reports loading as true. Completion reports success, then reports loading
 * as false. The player-dismissed and tile-tapped callbacks do nothing.
 */
package app.followable

import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.StorytellerTileType
import com.torsano.ui.list.StorytellerListViewDelegate

class LoadingStateDelegate(
    private val onLoadingChanged: (Boolean) -> Unit,
    private val onSuccessChanged: (Boolean) -> Unit,
) : StorytellerListViewDelegate {

    override fun onPlayerDismissed() {
    }

    override fun onDataLoadStarted() {
        onLoadingChanged(true)
    }

    /**
     * Success depends only on resultCode: 0 gives true and any other code gives false, while
     * isLocal and error are ignored. Success is reported before loading is cleared, so an observer
     * that reacts to loading ending already has the outcome.
     */
    override fun onDataLoadComplete(isLocal: Boolean, error: StorytellerError?, resultCode: Int) {
        onSuccessChanged(resultCode ==0)
        onLoadingChanged(false)
    }

    override fun onTileTapped(tileType: StorytellerTileType) {
    }

    private fun onSetup(){

    }

    private fun onCleanup (){

    }
}
