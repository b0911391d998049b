package com.torsano.domain.entities

/** One visit to the player: its id and how many pages were viewed in it. */
data class InteractionSession(
    val id: String,
    val pageCount: Int = 0,
) {
    companion object {
        @JvmField
        val EMPTY = InteractionSession("")
    }
}
