package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.ExitTransition

/**
 * Uses a negated converter, giving the opposite sign to NavEnterTransition.
 */
object NavExitTransition : (androidx.compose.animation.i_2) -> ExitTransition {
    override fun invoke(scope: androidx.compose.animation.i_2): ExitTransition {
        return androidx.compose.animation.v_2.i(
            androidx.compose.animation.core.b_2.s(300, 0, androidx.compose.animation.core.v_2.c, 2),
            NegateIntConverter,
        )
    }
}
