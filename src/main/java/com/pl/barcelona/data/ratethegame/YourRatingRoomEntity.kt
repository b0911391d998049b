/*
 * Stored user rating for one match, which mapFromRoom reads.
 */
package com.pl.barcelona.data.ratethegame

data class YourRatingRoomEntity(
    val matchId: Long,
    val rating: Int,
    val emoji: String
)
