/*
 * Chooses the exit animation for the screen being left: a 200 ms linear slide moving leftward out
 * of the container when that screen's route is exactly home, otherwise null so the host's default
 * exit transition is used.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavBackStackEntry

/** ExitTransition **/
internal class DetailExitToLeft : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, ExitTransition?> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): ExitTransition? {
        // Keys on initialState, the entry being left rather than the one entering, and matches
        // only the exact string home.
        return when (animatedContentTransitionScope.initialState.destination.route) {
            "home" -> {
                animatedContentTransitionScope.slideOutOfContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(200, easing = LinearEasing))
            }
            else -> {
                null
            }
        }
    }
}
