/*
 * Chooses the enter animation for a destination: a 200 ms constant-speed slide moving leftward
 * into the container when the target route is exactly home, otherwise null so the navigation
 * host's own enter transition is used.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavBackStackEntry

/** EnterTransition **/
internal class HomeEnterFromLeft : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Compares the raw route pattern, so a target such as webview/{title}/{url} never equals
        // home and yields null.
        return when (animatedContentTransitionScope.targetState.destination.route) {
            "home" -> {
                animatedContentTransitionScope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(200, easing = LinearEasing))
            }
            else -> {
                null
            }
        }
    }
}
