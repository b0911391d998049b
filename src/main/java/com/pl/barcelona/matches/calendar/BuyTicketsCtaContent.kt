package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.T_2

private class BuyTicketsCtaContent(
    private val scope: T_2,
    private val buttonText: String,
    private val onClick: (() -> Unit)?,
) : () -> Unit {
    /**
     * onClick may be null; it is forwarded unchanged with no default supplied here.
     */
    override fun invoke() = scope.BuyTicketsCta(buttonText, onClick)
}
