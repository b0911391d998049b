package com.torsano.cliprefactoring.presentation.clip.navigation

/**
 * Leaves the current clip list: true pops back to the starting route (a refresh), false goes up
 * one level. Either way the screen is dismissed when there is nothing to go back to.
 */
fun interface ClipListRefreshHandler {
    operator fun invoke(refresh: Boolean)
}
