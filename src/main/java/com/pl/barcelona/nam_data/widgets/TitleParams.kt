/*
 * Holds a widget's title, the hours before and after kickoff during which it shows, and a
 * background switch, and prints all four under Params.
 */
package com.pl.barcelona.nam_data.widgets


data class TitleParams(
    val title: String,
    val displayHoursBeforeKickOff: Long,
    val displayHoursAfterKickOff: Long,
    val useBlaugranaBackground: Boolean
) {
    override fun toString(): String =
        "Params(title=$title, displayHoursBeforeKickOff=$displayHoursBeforeKickOff, " +
            "displayHoursAfterKickOff=$displayHoursAfterKickOff, useBlaugranaBackground=$useBlaugranaBackground)"
}
