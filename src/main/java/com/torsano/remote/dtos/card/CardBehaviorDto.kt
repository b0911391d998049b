package com.torsano.remote.dtos.card

import kotlinx.serialization.Serializable

/** How the cards of a collection behave; the server may send it empty. */
@Serializable
class CardBehaviorDto(
    val reloadOnExit: Boolean? = null,
    val reloadOnForeground: Boolean? = null,
)
