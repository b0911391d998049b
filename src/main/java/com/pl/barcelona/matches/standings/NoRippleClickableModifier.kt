/*
 * Adds to any given modifier a click handler that dismisses without a visual ripple.
 */
package com.pl.barcelona.matches.standings

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

class NoRippleClickableModifier(
    private val onDismiss: () -> Unit
) {
    @Composable
    operator fun invoke(modifier: Modifier): Modifier {
        // Remembered so the same interaction source survives recomposition; the null indication
        // below removes the ripple.
        val idk = remember { MutableInteractionSource() }
        return modifier.clickable(
            interactionSource = idk,
            indication = null,
            onClick = NoRippleClickAction(onDismiss)
        )
    }
}
