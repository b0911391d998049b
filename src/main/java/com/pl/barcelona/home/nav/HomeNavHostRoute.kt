/*
 * Adapts HomeNavHost to a parameterless composable, binding the controller and view model fixed at
 * construction into each call.
 */
package com.pl.barcelona.home.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import com.pl.barcelona.nam.HomeViewModel

internal class HomeNavHostRoute(
    private val navController: NavHostController,
    private val viewModel: HomeViewModel
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        HomeNavHost(navController, viewModel)
    }
}
