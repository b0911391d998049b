package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Text layout callback. Each layout whose result reports true lowers the font, which triggers
 * another layout.
 */
private class HomeGameIndicatorFontSize(
    private val minFontSize: TextUnit,
    private val fontSize: MutableState<TextUnit>
) : (TextLayoutResult) -> Unit {

    override fun invoke(result: TextLayoutResult) {
        if (result.hasVisualOverflow) {
            // shrink the text step by step until it fits or the minimum size is reached
            if (fontSize.value > minFontSize) {
                // Example: from 12 sp with a 10 sp minimum, four steps reach 10 sp. A minimum that
                // is not a multiple of 0.5 away can be undershot by less than 0.5 sp.
                fontSize.value = (fontSize.value.value - 0.5f).sp
            }
        }
    }
}
