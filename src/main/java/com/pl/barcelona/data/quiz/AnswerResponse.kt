/*
 * Holds one answer option read by Gson, with a nullable correct flag, id, media and text.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

data class AnswerResponse(
    @SerializedName("correct") val correct: Boolean? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("media") val media: Media? = null,
    @SerializedName("text") val text: String? = null)
