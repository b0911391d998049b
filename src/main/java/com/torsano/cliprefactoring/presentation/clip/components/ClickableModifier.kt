/*
 * Composable modifier factory that makes an element clickable with the image role and no visual
 * indication, and sends clicks through ThrottledClickAction2 so that extra clicks within a second
 * are dropped.
 */
package com.torsano.cliprefactoring.presentation.clip.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role

private class ClickableModifier(
    private val onClick: () -> Unit
) : @Composable (Modifier) -> Modifier {
    @Composable
    override fun invoke(modifier: Modifier): Modifier {
        // Remembered so that the last accepted click time survives recomposition; a start value of
        // zero lets the first click through.
        val lastClickTime = remember { mutableLongStateOf(0L) }
        val interactionSource = remember { MutableInteractionSource() }
        return Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
            enabled = true,
            role = Role.Image,
            onClick = ThrottledClickAction2(lastClickTime, onClick)
        )
    }
}
