package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.EnterTransition

/**
 * Shares its spec arguments with the other three transitions. The identity converter keeps the
 * input sign.
 */
object NavEnterTransition : (androidx.compose.animation.i_2) -> EnterTransition {
    override fun invoke(scope: androidx.compose.animation.i_2): EnterTransition {
        return androidx.compose.animation.v_2.h(
            androidx.compose.animation.core.b_2.s(300, 0, androidx.compose.animation.core.v_2.c, 2),
            IntValueConverter,
        )
    }
}
