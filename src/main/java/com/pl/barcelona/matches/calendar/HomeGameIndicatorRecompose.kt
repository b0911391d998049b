/*
 * Draws HomeGameIndicator with the stored modifier, passing the isHomeTeam flag on as isHomeGame.
 */
package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class HomeGameIndicatorRecompose(
    private val modifier: Modifier,
    private val isHomeTeam: Boolean
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        HomeGameIndicator(
            modifier = modifier,
            isHomeGame = isHomeTeam
        )
    }
}
