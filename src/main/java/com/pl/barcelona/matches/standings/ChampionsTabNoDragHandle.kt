/*
 * Exposes a single reusable no-argument composable that draws nothing.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

internal class ChampionsTabNoDragHandle {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
        }
    }
}
