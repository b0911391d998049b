/*
 * Turns a restart flag into an action for the fixed story id and emits it on the view model's
 * action stream.
 */
package com.torsano.ui.pager.pages

import app.pager.flow.StoryPlaybackViewModel
import com.torsano.domain.ads.entities.StorytellerPlayerAction

class EmitRestartOrFinishedAction(
    private val storyId: String,
    private val viewModel: StoryPlaybackViewModel
) : suspend (Boolean) -> Unit {
    override suspend  operator fun invoke(restart:Boolean){
        // True gives Restart(storyId) and false gives Finished(storyId), with the same id in both
        // cases.
        viewModel.playerActionState.tryEmit(if(restart)
            StorytellerPlayerAction.Restart(storyId)
        else  StorytellerPlayerAction.Finished(storyId))
    }
}
