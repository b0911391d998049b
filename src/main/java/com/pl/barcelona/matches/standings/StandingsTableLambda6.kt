package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.T_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

internal class StandingsTableLambda6 {
    companion object {
        /**
         * Unlike the other five header labels, this one passes true.
         */
        val INSTANCE: @Composable T_2.() -> Unit = {
            HeaderValueText(com.uber.rxdogtag.p_2.A(currentComposer, 2132017870), true)
        }
    }
}
