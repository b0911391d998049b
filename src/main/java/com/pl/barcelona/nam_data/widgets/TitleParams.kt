package com.pl.barcelona.nam_data.widgets

import com.bumptech.glide.d_2

data class TitleParams(
    val title: String,
    val displayHoursBeforeKickOff: Long,
    val displayHoursAfterKickOff: Long,
    val useBlaugranaBackground: Boolean
) : d_2(10) {
    /**
     * Lists all four fields under the name Params instead of the class name.
     */
    override fun toString(): String =
        "Params(title=$title, displayHoursBeforeKickOff=$displayHoursBeforeKickOff, " +
            "displayHoursAfterKickOff=$displayHoursAfterKickOff, useBlaugranaBackground=$useBlaugranaBackground)"
}
