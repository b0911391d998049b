/*
 * Ad source choices, serialized by constant name since none has @SerialName.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

@Serializable
enum class AdSource {
    NoAds,
    IntegratingApp,
    Storyteller,
}
