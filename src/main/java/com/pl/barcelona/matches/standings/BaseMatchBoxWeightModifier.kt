/*
 * Gives a modifier weight 1 inside the held ColumnScope, because weight is only reachable as a
 * ColumnScope extension.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private class BaseMatchBoxWeightModifier(private val scope: ColumnScope) {
    @Composable
    operator fun invoke(modifier: Modifier) = with(scope) { modifier.weight(1f) }
}
