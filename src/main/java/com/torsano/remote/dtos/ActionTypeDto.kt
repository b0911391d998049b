/*
 * Wire form of clip action types; each constant's wireName repeats its @SerialName, so code can
 * read the JSON string without a serializer.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ActionTypeDto(val wireName: String) {

    @SerialName("web")
    WEB("web"),

    @SerialName("externalApp")
    EXTERNAL_APP("externalApp"),

    @SerialName("inApp")
    IN_APP("inApp"),

    @SerialName("store")
    STORE("store"),

    @SerialName("share")
    SHARE("share"),

    @SerialName("none")
    NONE("none")
}
