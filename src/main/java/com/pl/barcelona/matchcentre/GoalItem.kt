package com.pl.barcelona.matchcentre

/**
 * One goal of a live match: the scorer's name and the minute it was scored, as shown.
 */
data class GoalItem(val playerName: String, val minute: String)
