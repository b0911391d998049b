/*
 * Maps a playing flag to a player action and pushes it to the view model's action stream without
 * suspending.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPlaybackViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction

class EmitPlayOrPauseAction(
    private val viewModel: StoryPlaybackViewModel
) : suspend (Boolean) -> Unit {
    override suspend operator fun invoke(playing:Boolean){
        // The result of tryEmit is not checked, and a pause carries the playing state read at the
        // moment of emission.
        viewModel.playerActionState.tryEmit(if(playing)
            StorytellerPlayerAction.Play
        else  StorytellerPlayerAction.Pause( viewModel.isPlayingFlow.state.value ))
    }
}
