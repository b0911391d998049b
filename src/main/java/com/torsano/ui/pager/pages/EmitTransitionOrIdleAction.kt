/*
 * Emits Transition when the flag is true and IDLE when it is false on the view model's player
 * action stream, and neither action carries data.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPlaybackViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction

class EmitTransitionOrIdleAction(
    private val viewModel: StoryPlaybackViewModel
) : suspend (Boolean) -> Unit {
    override suspend  operator fun invoke(transition:Boolean){
        viewModel.playerActionState.tryEmit(if(transition)
            StorytellerPlayerAction.Transition
        else  StorytellerPlayerAction.IDLE)
    }
}
