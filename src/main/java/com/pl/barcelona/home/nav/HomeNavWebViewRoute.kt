/*
 * Shows a web view for the webview route's url argument, read from the back-stack entry's
 * arguments.
 */
package com.pl.barcelona.home.nav

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import com.pl.barcelona.core.compose.BaseWebView

internal class HomeNavWebViewRoute : @Composable (AnimatedContentScope, NavBackStackEntry) -> Unit {
    @Composable
    override fun invoke(animatedContentScope: AnimatedContentScope, navBackStackEntry: NavBackStackEntry) {
        @Suppress("UNUSED_VARIABLE")
        val title = navBackStackEntry.arguments?.getString("title")
        val url = Uri.decode(navBackStackEntry.arguments?.getString("url"))
        BaseWebView(url = url)
    }
}
