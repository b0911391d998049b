/*
 * No-argument callback that calls trackDismissAndFinish with the activity and view state, but only
 * when there is no embedded clips state; when a state is present it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import android.app.Activity
import clipviewmodel.trackDismissAndFinish
import meldedor.ClipViewState
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

internal class ClipStateInitializer(
    private val state: StorytellerEmbeddedClipsState?,
    private val activity: Activity,
    private val clipViewState: ClipViewState,
) : () -> Unit {
    override fun invoke() {
        if (state == null) {
            trackDismissAndFinish(activity, clipViewState)
        }
    }
}
