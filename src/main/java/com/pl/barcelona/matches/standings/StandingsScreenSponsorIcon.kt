/*
 * Exposes a shared composable that draws a drawable resource as a 100 by 20 dp Icon labelled
 * "Sponsor" for accessibility.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal class StandingsScreenSponsorIcon {
    companion object {
        /**
         * Icon tints with the current content colour by default, so the drawable's own colours are
         * replaced.
         */
        val INSTANCE: @Composable () -> Unit = {
            Icon(
                painter = painterResource(2131231366),
                contentDescription = "Sponsor",
                modifier = Modifier.size(100.dp, 20.dp)
            )
        }
    }
}
