package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

private class ScoreNumbersTextContent(
    private val minutesText: String?,
) {
    // Shows the match minute, or a dash when there is none.
    @Composable
    operator fun invoke() {
        // A minute shows in white in the body style; without one, a dash uses the display style and
        // DayTextColor.
        if (minutesText != null) {
            Text(
                text = minutesText,
                style = typography(BarcelonaFont.CONDENSED).bodyLarge,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        } else {
            Text(
                text = "-",
                style = typography(BarcelonaFont.CONDENSED).displayLarge,
                color = DayTextColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}
