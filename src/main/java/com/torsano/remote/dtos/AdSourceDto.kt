/*
 * Wire form of ad sources, where NoAds maps to the JSON value "none".
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AdSourceDto {
    @SerialName("none")
    NoAds,
    @SerialName("integratingApp")
    IntegratingApp,
    @SerialName("storyteller")
    Storyteller
}
