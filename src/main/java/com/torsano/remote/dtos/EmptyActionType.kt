package com.torsano.remote.dtos

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What the button of an empty following feed does; NONE shows no button. */
@Serializable
enum class EmptyActionType {
    @SerialName("web")
    WEB,

    @SerialName("inApp")
    IN_APP,

    @SerialName("sheet")
    SHEET,

    @SerialName("none")
    NONE,
}
