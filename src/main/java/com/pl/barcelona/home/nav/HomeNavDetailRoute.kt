/*
 * Renders the detail screen from the category and isStories arguments of a back-stack entry.
 */
package com.pl.barcelona.home.nav

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

internal class HomeNavDetailRoute : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        val category = navBackStackEntry.arguments?.getString("category") ?: ""
        // The true fallback is used only when the whole bundle is null; a bundle without isStories
        // gives false from getBoolean.
        val isStories = navBackStackEntry.arguments?.getBoolean("isStories") ?: true
        StorytellerDetailScreen(contentId = category, isStories = isStories)
    }
}
