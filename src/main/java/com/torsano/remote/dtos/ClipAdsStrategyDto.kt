/*
 * Wire form of the clip ad strategy; wireName mirrors each @SerialName, such as "betweenClips".
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ClipAdsStrategyDto(val wireName: String) {
    @SerialName("betweenClips")
    BETWEEN_CLIPS("betweenClips"),
    @SerialName("none")
    NONE("none")
}
