/*
 * Wraps the Long id of one Today's Don't Miss item marked as seen.
 */
package com.pl.barcelona.data.todaydontmiss

data class TodaysDontMissEntity(
    val id: Long
)
