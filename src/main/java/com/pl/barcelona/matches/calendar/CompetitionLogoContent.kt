package com.pl.barcelona.matches.calendar

private class CompetitionLogoContent(
    private val competitionLogoRes: Int?,
) : () -> Unit {
    /**
     * The resource id may be null; no fallback logo is chosen here.
     */
    override fun invoke() = CompetitionLogo(competitionLogoRes)
}
