package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

internal class StandingsScreenLambda3 {
    companion object {
        /**
         * Draws nothing, so any slot given this lambda stays empty.
         */
        val INSTANCE: @Composable () -> Unit = {
        }
    }
}
