/*
 * Chooses the enter animation on a pop back: a 200 ms linear slide moving rightward into the
 * container when the target route is exactly home, else null so the host's default enter
 * transition applies.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.LinearEasing
import androidx.navigation.NavBackStackEntry

internal class HomeEnterFromRight : Function1<AnimatedContentTransitionScope<NavBackStackEntry>, EnterTransition?> {
    override fun invoke(animatedContentTransitionScope: AnimatedContentTransitionScope<NavBackStackEntry>): EnterTransition? {
        // Only the literal pattern home matches; any route carrying arguments, such as
        // webview/{title}/{url}, falls to null.
        return when (animatedContentTransitionScope.targetState.destination.route) {
            "home" -> {
                animatedContentTransitionScope.slideIntoContainer(towards = AnimatedContentTransitionScope.SlideDirection.Right,
                    animationSpec = tween(200, easing = LinearEasing))
            }
            else -> {
                null
            }
        }
    }
}
