/*
 * Holds one home-versus-away stat line as two float values plus display flags, and the same class
 * also serves as a header row.
 */
package com.pl.barcelona.matchcentre.info.stats.model

data class StatRowViewData(
    var statName: String,
    var homeTeamStat: Float,
    var awayTeamStat: Float,
    var homeTeamEntityText: String? = null,
    var awayTeamEntityText: String? = null,
    var showHomeValue: Boolean = true,
    var showAwayValue: Boolean = true,
    var showHeatMarker: Boolean = true,
    var isPercentage: Boolean = false,
    var biggerIsBetter: Boolean = true,
    var isIntegerValue: Boolean = true,
    var type: Int = TYPE_ROW
) {
    /**
     * Rows built without an explicit type default to TYPE_ROW (1), so header rows must set
     * TYPE_HEADER (0).
     */
    companion object {
        const val TYPE_HEADER: Int = 0
        const val TYPE_ROW: Int = 1
    }
}
