/*
 * Closed set of three game kinds, each a single shared object.
 */
package com.pl.barcelona.matchcentre.info.challenge

sealed class Games {
    object RateTheGame : Games()
    object TeldaTor : Games()
    object TheGameQuiz : Games()
}
