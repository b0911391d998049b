/*
 * Serializable poll kinds, encoded as the lowercase JSON values "image" and "text".
 */
package com.torsano.domain.entities.polls

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PollType {

    @SerialName("image")
    IMAGE,

    @SerialName("text")
    TEXT
}
