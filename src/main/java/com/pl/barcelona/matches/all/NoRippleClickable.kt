/*
 * Makes an element dismiss the given sheet when clicked, with no ripple; composed with remember
 * keeps one interaction source per call site across recompositions.
 */
package com.pl.barcelona.matches.all

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

fun Modifier.noRippleClickable(sheet: TeamSelectorBottomSheet) = composed {
    val interactionSource = remember { MutableInteractionSource() }
    clickable(
        interactionSource = interactionSource,
        indication = null // disables ripple
    ) { sheet.dismiss() }
}
