/*
 * Returns the given modifier unchanged, so no border is added.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object MatchBoxNoBorderModifier {
    @Composable
    operator fun invoke(modifier: Modifier) = modifier
}
