package com.pl.barcelona.home.nav

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.pl.barcelona.nam.HomeViewModel

/**
 * The home tab's navigation: the "home" route (the widget screen) first, then the web view and
 * Storyteller detail routes that HomeNavGraphBuilder declares.
 */
@Composable
fun HomeNavHost(navController: NavHostController, viewModel: HomeViewModel) {
    NavHost(navController = navController, startDestination = "home", builder = HomeNavGraphBuilder(viewModel))
}
