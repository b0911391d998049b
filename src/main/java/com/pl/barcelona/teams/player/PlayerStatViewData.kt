package com.pl.barcelona.teams.player

/**
 * The title and season value may be absent; the value and season are always present.
 */
data class PlayerStatViewData(val statTitle: String?, val value: String, val season: String, val seasonValue: String?)
