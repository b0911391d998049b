/*
 * Holds the descriptive fields of a quiz, read by Gson under the listed JSON keys, including its
 * lead media and an openFrom/openTo window kept as raw strings.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable with a null default, so callers must handle any value being absent.
 */
data class Content(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("revisionId") val revisionId: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("subtitle") val subtitle: String? = null,
    @SerializedName("status") val status: String? = null,
    @SerializedName("quizType") val quizType: String? = null,
    @SerializedName("language") val language: String? = null,
    @SerializedName("lastUpdatedDate") val lastUpdatedDate: String? = null,
    @SerializedName("leadMedia") val leadMedia: Media? = null,
    @SerializedName("openFrom") val openFrom: String? = null,
    @SerializedName("openTo") val openTo: String? = null
)
