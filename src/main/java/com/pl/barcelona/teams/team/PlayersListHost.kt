/*
 * Composable root of the players list. It remembers one nav controller across recompositions and
 * exposes it, together with the fragment's feature navigator, through composition locals to
 * PlayersListContent and everything it composes.
 */
package com.pl.barcelona.teams.team

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.navigation.compose.rememberNavController
import com.pl.barcelona.core.compositions.FeatureNavigatorLocal
import com.pl.barcelona.core.compositions.NavControllerLocal

@Composable
internal fun PlayersListHost(
    fragment: TeamFragment,
    viewModel: PlayersListViewModel,
) {
    val navController = rememberNavController()

    CompositionLocalProvider(
        NavControllerLocal.localNavController provides navController,
        FeatureNavigatorLocal.localFeatureNavigator provides fragment.featureNavigator,
    ) {
        PlayersListContent(viewModel)
    }
}
