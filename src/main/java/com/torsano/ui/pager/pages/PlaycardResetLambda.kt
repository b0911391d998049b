/*
 * Handles only the visible case and does nothing when the page is hidden. The pager's pageEvents
 * state picks the branch: true starts a flow pipeline, and false notifies the page listener at
 * once. Both branches end with the player's playcard cleared.
 */
package com.torsano.ui.pager.pages

import android.util.Log
import androidx.lifecycle.viewModelScope
import cards.SwitchingFlow
import app.clips.DispatchFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.s_2
import app.pager.StoryPageViewModel
import customviews.StorytellerPlayerImpl

class PlaycardResetLambda(private val model: StoryPageViewModel) {

    /**
     * When the page becomes visible, either observes the pager's paused state
     * or reports the page right away, then resets the player's playcard.
     */
    suspend operator fun invoke(visible: Boolean) {
        if (visible) {
            val paused = model.storyPagerViewModel.state.pageEvents
            // On the true path the pipeline is launched in the view model scope and outlives this
            // call, and onPageShown is not called directly here.
            if (paused.value) {
                DispatchFlow(12, s_2(SwitchingFlow(paused, 12)), ObserveAndDispatch(model))
                    .launchIn(model.viewModelScope)
            } else {
                model.storytellerState.pageListener.onPageShown(model.storyId, model.pageId)
            }

            // The cast throws ClassCastException if the model's player is another implementation.
            val player = model.player as StorytellerPlayerImpl
            if (player.logger.isEnabled) {
                Log.i("StorytellerPlayerImpl:playback", "resetPlaycard")
            }
            // Both the playcard and its source are cleared on every visible call, whichever branch
            // ran above.
            player.playcard.value = null
            player.playcardSource.value = null
        }
    }
}
