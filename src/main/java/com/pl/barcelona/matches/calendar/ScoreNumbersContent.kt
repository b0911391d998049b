package com.pl.barcelona.matches.calendar

private class ScoreNumbersContent(
    private val minutesText: String?,
    private val isLive: Boolean,
    private val homeScore: Int,
    private val awayScore: Int,
) : () -> Unit {
    /**
     * Scores and live flag are fixed at construction; new values need a new instance.
     */
    override fun invoke() = ScoreNumbers(
        minutesText = minutesText,
        isLive = isLive,
        homeScore = homeScore,
        awayScore = awayScore,
    )
}
