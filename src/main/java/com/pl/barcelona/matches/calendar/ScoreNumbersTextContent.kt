package com.pl.barcelona.matches.calendar

import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import com.pl.barcelona.core.compose.BarcelonaFont
import com.pl.barcelona.core.compose.typography

private class ScoreNumbersTextContent(
    private val minutesText: String?,
) : () -> Unit {
    // Shows the match minute, or a dash when there is none.
    override fun invoke() {
        // A minute shows in white with style j; without one, a dash uses style a and DayTextColor.
        if (minutesText != null) {
            Text(
                text = minutesText,
                style = typography(BarcelonaFont.CONDENSED).j,
                color = Color.White,
                textAlign = TextAlign.Center,
            )
        } else {
            Text(
                text = "-",
                style = typography(BarcelonaFont.CONDENSED).a,
                color = DayTextColor,
                textAlign = TextAlign.Center,
            )
        }
    }
}
