/*
 * A callable handler that forwards each ad action it receives to the view model's onAdAction.
 */
package com.torsano.cliprefactoring.presentation.clip.single

import app.clip.state.ClipViewModel
import com.torsano.domain.ads.entities.StorytellerGamAdAction

internal class GamAdActionHandler(private val viewModel: ClipViewModel) {
    operator fun invoke(action: StorytellerGamAdAction) {
        viewModel.onAdAction(action)
    }
}
