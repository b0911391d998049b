/*
 * Provides one shared no-argument composable lambda that emits no UI.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

internal class BracketVerticalViewNoDragHandle {
    companion object {
        val INSTANCE: @Composable () -> Unit = {
        }
    }
}
