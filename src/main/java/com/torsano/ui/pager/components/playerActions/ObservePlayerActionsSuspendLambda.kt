/*
 * Derives the like action shown in the player from the current enabled, count and liked states and
 * publishes it through resultState for the UI to read. A toggle callback bound to the view model
 * is attached, so a click flips the like. The coroutine scope passed in is not read.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import com.torsano.domain.entities.theme.builders.StorytellerDrawableRefs
import kotlinx.coroutines.CoroutineScope
import app.pager.ClipViewModel
import app.player.actions.LikeAction

@Suppress("FunctionName", "ArgumentListWrapping")
class ObservePlayerActionsSuspendLambda(
    private val enabled: Boolean,
    private val model: StorytellerDrawableRefs,
    private val enabledState: State<Boolean>,
    private val countState: State<Int>,
    private val likedState: State<Boolean>,
    private val viewModel: ClipViewModel,
    private val resultState: MutableState<LikeAction?>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Both the constructor flag and the live enabled state must be true; if either is false,
        // no action is built.
        val likeAction = if (enabled && enabledState.value) {
            LikeAction(
                model,
                countState.value,
                likedState.value,
                ToggleLikeLambda(viewModel),
            )
        } else {
            null
        }
        // Writing null clears any previous action, so a disabled like hides the control.
        resultState.value = likeAction
    }
}
