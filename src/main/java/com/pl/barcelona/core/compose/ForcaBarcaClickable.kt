/*
 * Modifier that sends taps to ForcaBarcaClickAction and shows no ripple or indication. The three
 * counters are passed in as shared state, so the caller sees every increment.
 */
package com.pl.barcelona.core.compose

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.forcaBarcaClickable(
    onClick: () -> Unit,
    userReactionsCount: MutableIntState,
    reactionsCount: MutableIntState,
    animationCount: MutableIntState
): Modifier = composed {
    // remember keeps a single interaction source across recompositions at each call site where
    // this modifier is composed.
    val interactionSource = remember { MutableInteractionSource() }
    this.clickable(interactionSource = interactionSource, indication = null, onClick = ForcaBarcaClickAction(onClick,
        userReactionsCount, reactionsCount, animationCount))
}
