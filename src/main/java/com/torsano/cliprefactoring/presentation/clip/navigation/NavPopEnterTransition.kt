package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.EnterTransition

/**
 * Uses a negated converter, the mirror of NavEnterTransition for pops.
 */
object NavPopEnterTransition : (androidx.compose.animation.i_2) -> EnterTransition {
    override fun invoke(scope: androidx.compose.animation.i_2): EnterTransition {
        return androidx.compose.animation.v_2.h(
            androidx.compose.animation.core.b_2.s(300, 0, androidx.compose.animation.core.v_2.c, 2),
            NegateOffsetConverter,
        )
    }
}
