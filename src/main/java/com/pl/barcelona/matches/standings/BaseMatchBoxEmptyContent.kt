/*
 * Holds one shared composable lambda for a ColumnScope slot that emits no UI.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable

internal class BaseMatchBoxEmptyContent {
    companion object {
        val INSTANCE: @Composable ColumnScope.() -> Unit = {
        }
    }
}
