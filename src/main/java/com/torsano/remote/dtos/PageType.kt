package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each label equals its serial name, so label gives the same string as the JSON value.
 */
@Serializable
internal enum class PageType(val label: String) {

    @SerialName("image")
    IMAGE("image"),

    @SerialName("video")
    VIDEO("video"),

    @SerialName("poll")
    POLL("poll"),

    @SerialName("triviaQuiz")
    QUIZ("triviaQuiz"),

    @SerialName("empty")
    EMPTY("empty")
}
