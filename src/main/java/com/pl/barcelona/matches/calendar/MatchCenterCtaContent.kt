package com.pl.barcelona.matches.calendar

import androidx.compose.foundation.layout.T_2

private class MatchCenterCtaContent(
    private val scope: T_2,
    private val onClick: () -> Unit,
) : () -> Unit {
    /**
     * Calls MatchCenterCta on the scope held at construction, passing onClick through.
     */
    override fun invoke() = scope.MatchCenterCta(onClick)
}
