package com.pl.barcelona.matches.standings

import androidx.compose.runtime.Composable

/**
 * Recomposes SponsorRow with the captured sponsor content.
 */
@Suppress("all")
internal class SponsorRowLambda(
    val sponsor: @Composable () -> Unit,
) {
    /**
     * Every call hands SponsorRow the same sponsor content captured at construction.
     */
    @Composable
    fun invoke() {
        SponsorRow(sponsor = sponsor)
    }
}
