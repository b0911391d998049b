package com.pl.barcelona.matches.standings

/**
 * Knockout rounds from play-offs to semi-finals as lists, then a single final fixture; final needs
 * backticks as a Kotlin keyword.
 */
data class Bracket(
    val displayPlayOffLines: Boolean,
    val playOffs: List<Fixture>,
    val roundOf16: List<Fixture>,
    val quarterFinals: List<Fixture>,
    val semiFinals: List<Fixture>,
    val `final`: Fixture
) : StandingsContent()
