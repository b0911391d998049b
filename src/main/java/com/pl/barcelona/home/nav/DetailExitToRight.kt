/*
 * Chooses the exit animation on a pop back: a 200 ms linear slide moving rightward out of the
 * container when the leaving screen's route is exactly home, else null for the host's default.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavBackStackEntry

internal class DetailExitToRight : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Reads initialState, the departing entry; a departing route like
        // detail/{category}/{title}/{isStories} does not match and yields null.
        return when (animatedContentTransitionScope.initialState.destination.route) {
            "home" -> {
                animatedContentTransitionScope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(200, easing = LinearEasing))
            }
            else -> {
                null
            }
        }
    }
}
