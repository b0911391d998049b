package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

/**
 * Each value equals its serial name, so value gives the same string as the JSON value.
 */
@Serializable
enum class PageType(val value: String) {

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
