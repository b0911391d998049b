/*
 * Makes a modifier clickable with a BaseMatchBoxClick that wraps onBoxClick. Because remember is
 * keyed on onBoxClick, the same wrapper is reused across recompositions until the callback
 * instance changes.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

private class BaseMatchBoxClickableModifier(private val onBoxClick: (() -> Unit)?) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        val onClick = remember(onBoxClick) { BaseMatchBoxClick(onBoxClick) }
        return modifier.clickable(onClick = onClick)
    }
}
