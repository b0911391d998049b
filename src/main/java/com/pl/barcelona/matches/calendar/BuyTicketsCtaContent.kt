package com.pl.barcelona.matches.calendar

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.RowScope

private class BuyTicketsCtaContent(
    private val scope: RowScope,
    private val buttonText: String,
    private val onClick: (() -> Unit)?,
) {
    /**
     * onClick may be null; a tap then does nothing.
     */
    @Composable
    operator fun invoke() = scope.BuyTicketsCta(buttonText) { onClick?.invoke() }
}
