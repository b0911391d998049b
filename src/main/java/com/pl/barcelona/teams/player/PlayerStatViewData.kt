/*
 * Text for one stat entry: title, total and season values.
 */
package com.pl.barcelona.teams.player

data class PlayerStatViewData(val title: String?, val total: String, val seasonString: String, val seasonStat: String?)
