/*
 * A suspending block that wraps the action and the view model extras in a ClipButtonOpenAction and
 * hands it, with the activity, to the clip card factory's handleAction. The scope argument is not
 * used.
 */
package com.torsano.cliprefactoring.presentation.clip.tabs

import kotlinx.coroutines.CoroutineScope
import app.clip.viewmodel2.ClipViewModel

internal class ShowActionSuspendLambda(
    private val viewModel: ClipViewModel,
    private val activity: android.app.Activity,
    private val action: com.torsano.domain.entities.Action,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.clipCardFactory.handleAction(
            activity = activity,
            openAction = cards.ClipButtonOpenAction(action, viewModel.extras),
        )
    }
}
