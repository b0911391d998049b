package com.pl.barcelona.matches.standings

/**
 * No-op width callback: the width value is received and dropped.
 */
private object MatchesRow1 : (Int) -> Unit {
    override fun invoke(width: Int) = Unit
}
