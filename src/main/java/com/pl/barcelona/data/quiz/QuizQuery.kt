/*
 * Holds a quiz query record that Gson fills from JSON, with each property bound by @SerializedName
 * to the key of the same name. Each value field has a matching set-prefixed Boolean, but nothing
 * in this class ties a flag to its value.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so Kotlin emits a no-argument constructor and any key absent
 * from the JSON leaves its property null. Properties typed Any? hold whatever Gson builds for that
 * JSON value, such as a map, a list or a Double for numbers.
 */
data class QuizQuery(
    @SerializedName("contentReferences")
    val contentReferences: Any? = null,
    @SerializedName("contentReferencesIterator")
    val contentReferencesIterator: Any? = null,
    @SerializedName("contentReferencesSize")
    val contentReferencesSize: Int? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("lastUpdatedDate")
    val lastUpdatedDate: Int? = null,
    @SerializedName("order")
    val order: Order? = null,
    @SerializedName("pagination")
    val pagination: Any? = null,
    @SerializedName("setContentReferences")
    val setContentReferences: Boolean? = null,
    @SerializedName("setId")
    val setId: Boolean? = null,
    @SerializedName("setLanguage")
    val setLanguage: Boolean? = null,
    @SerializedName("setLastUpdatedDate")
    val setLastUpdatedDate: Boolean? = null,
    @SerializedName("setOrder")
    val setOrder: Boolean? = null,
    @SerializedName("setPagination")
    val setPagination: Boolean? = null,
    @SerializedName("setStatus")
    val setStatus: Boolean? = null,
    @SerializedName("setTags")
    val setTags: Boolean? = null,
    @SerializedName("status")
    val status: Any? = null,
    @SerializedName("tags")
    val tags: Any? = null,
    @SerializedName("tagsIterator")
    val tagsIterator: Any? = null,
    @SerializedName("tagsSize")
    val tagsSize: Int? = null
)
