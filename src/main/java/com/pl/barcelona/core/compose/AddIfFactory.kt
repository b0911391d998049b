/*
 * Appends toAdd, applied to an empty Modifier, after the given modifier only when predicate is
 * true.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class AddIfFactory(
    private val predicate: Boolean,
    private val toAdd: @Composable Modifier.() -> Modifier
) {
    @Composable
    fun invoke(modifier: Modifier): Modifier = when(predicate) {
        true -> modifier.then(Modifier.toAdd())
        false -> modifier
    }
}
