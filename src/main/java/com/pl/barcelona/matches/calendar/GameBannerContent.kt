package com.pl.barcelona.matches.calendar

import com.drametor.entities.footballdata.fixture.Fixture

private class GameBannerContent(
    private val fixture: Fixture,
    private val competitionLogoRes: Int?,
) : () -> Unit {
    /**
     * Both values are fixed at construction and passed on unchanged.
     */
    override fun invoke() = GameBanner(fixture, competitionLogoRes)
}
