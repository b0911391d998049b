/*
 * Class form of DarkVerticalGradient, whose invoke composes it with no arguments.
 */
package com.pl.barcelona.store.components

import androidx.compose.runtime.Composable

internal class DarkVerticalGradientContent {
    @Composable
    operator fun invoke() {
        DarkVerticalGradient()
    }
}
