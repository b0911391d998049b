/*
 * Adapts LikeActionView.RenderLike to the composable lambda shape (Composer, Int), passing the
 * captured model, modifier, enabled flag and change flags through.
 */
package com.torsano.ui.pager.components.playerActions

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.player.actions.LikeAction
import app.player.actions.LikeActionView

class PlayerActionsContentLambda(
    private val model: LikeAction,
    private val modifier: Modifier,
    private val enabled: Boolean?,
    private val changedFlags: Int,
    private val changedFlags2: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The changed flags come from construction, with the lowest bit set before
        // updateChangedFlags, rather than from the changed parameter.
        LikeActionView.RenderLike(
            model = model,
            modifier = modifier,
            enabled = enabled,
            composer = composer,
            changed = updateChangedFlags(changedFlags or 1),
            changed1 = changedFlags2,
        )
    }
}
