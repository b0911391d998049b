/*
 * Same as GamAdActionHandler: invoking it forwards the given ad action to the view model's
 * onAdAction.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class GamAdActionHandlerRef(private val viewModel: ClipViewModel) {
    operator fun invoke(action: StorytellerGamAdAction) {
        viewModel.onAdAction(action)
    }
}
