/*
 * Renders HomeScreen for the home route with the view model given at construction, ignoring both
 * the animation scope and the back-stack entry it is called with.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.pl.barcelona.nam.HomeViewModel
import com.pl.barcelona.home.HomeScreen

internal class HomeNavHostHomeRoute(
    private val viewModel: HomeViewModel
) : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        HomeScreen(viewModel)
    }
}
