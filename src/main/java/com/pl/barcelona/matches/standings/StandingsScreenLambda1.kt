package com.pl.barcelona.matches.standings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StandingsScreenLambda1 {
    companion object {
        /**
         * Icon applies the default content tint to this painter, so the image's own colours are
         * not kept.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                painter = com.bumptech.glide.d_2.x(2131231366, currentComposer, 0),
                contentDescription = "Sponsor",
                modifier = androidx.compose.foundation.layout.V_2.i(Modifier, 100.dp, 20.dp)
            )
        }
    }
}
