package com.pl.barcelona.home.nav

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.navArgument
import com.pl.barcelona.nam.HomeViewModel

internal class HomeNavGraphBuilder(
    private val viewModel: HomeViewModel
) : Function1<NavGraphBuilder, Unit> {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The transition classes match on the literal "home", so renaming this route changes which
        // transitions slide.
        // Each content is a lambda that calls its route class directly: a class of a composable
        // function type fails with AbstractMethodError when navigation runs it as the lambda.
        navGraphBuilder.composable(
            route = "home",
            content = { HomeNavHostHomeRoute(viewModel)(this, it) }
        )
        // Argument names must match the route placeholders and the keys HomeNavWebViewRoute reads.
        val navWebViewArguments = listOf(
            navArgument(name = "title", builder = TitleArgument()),
            navArgument(name = "url", builder = UrlArgument())
        )
        navGraphBuilder.composable(
            route = "webview/{title}/{url}",
            arguments = navWebViewArguments,
            enterTransition = HomeEnterFromLeft(),
            exitTransition = HomeExitToLeft(),
            popEnterTransition = HomeEnterFromRight(),
            popExitTransition = HomeExitToRight(),
            content = { HomeNavWebViewRoute()(this, it) }
        )
        // "title" is declared again here with nullable rules. Argument declarations are per
        // destination, so this does not affect the webview route.
        val navDetailArguments = listOf(
            navArgument(name = "category", builder = CategoryArgument()),
            navArgument(name = "title", builder = DetailTitleArgument()),
            navArgument(name = "isStories", builder = IsStoriesArgument())
        )
        // Path example: "detail/abc/null/true" gives category "abc" and isStories true.
        navGraphBuilder.composable(
            route = "detail/{category}/{title}/{isStories}",
            arguments = navDetailArguments,
            enterTransition = DetailEnterFromLeft(),
            exitTransition = DetailExitToLeft(),
            popEnterTransition = DetailEnterFromRight(),
            popExitTransition = DetailExitToRight(),
            content = { HomeNavDetailRoute()(this, it) }
        )
    }
}
