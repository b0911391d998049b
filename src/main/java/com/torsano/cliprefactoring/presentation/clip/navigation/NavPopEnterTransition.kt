/*
 * Back-navigation enter animation: a 300 ms horizontal slide with no delay and FastOutLinearIn
 * easing. NegateOffsetConverter sets the start offset to minus the full width, so at width 1080
 * the screen starts at x = -1080 and arrives from the left.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavPopEnterTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> EnterTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition {
        return slideInHorizontally(
            tween(300, 0, FastOutLinearInEasing),
            NegateOffsetConverter,
        )
    }
}
