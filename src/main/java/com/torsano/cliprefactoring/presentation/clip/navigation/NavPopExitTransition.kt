/*
 * Back-navigation exit animation: a 300 ms horizontal slide with no delay and FastOutLinearIn
 * easing. ToIntConverter keeps the full width as the target offset, so at width 1080 the screen
 * ends at x = 1080, leaving to the right.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.tween
import androidx.navigation.NavBackStackEntry

object NavPopExitTransition : (AnimatedContentTransitionScope<NavBackStackEntry>) -> ExitTransition {
    override fun invoke(scope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition {
        return slideOutHorizontally(
            tween(300, 0, FastOutLinearInEasing),
            ToIntConverter,
        )
    }
}
