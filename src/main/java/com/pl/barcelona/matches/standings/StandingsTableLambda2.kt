package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal class StandingsTableLambda2 {
    companion object {
        /**
         * Header label used by the header row built in StandingsTableLambda8.
         */
        val INSTANCE: @Composable T_2.() -> Unit = {
            HeaderValueText(com.uber.rxdogtag.p_2.A(currentComposer, 2132017873))
        }
    }
}
