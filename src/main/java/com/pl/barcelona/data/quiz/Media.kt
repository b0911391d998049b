/*
 * Holds one media item parsed from JSON by Gson, with each property bound to the JSON key named in
 * its SerializedName annotation. Every property is nullable and defaults to null, so a key missing
 * from the payload leaves that property null instead of failing the parse.
 */
package com.pl.barcelona.data.quiz

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter has a default, so Kotlin also emits a no-argument constructor that
 * Gson can use, which keeps the null defaults for absent keys. Properties typed Any? receive
 * Gson's generic values, such as maps, lists, strings, doubles or booleans, and callers must check
 * the runtime type before use.
 */
data class Media(
    @SerializedName("accountId")
    val accountId: Int? = null,
    @SerializedName("canonicalUrl")
    val canonicalUrl: String? = null,
    @SerializedName("commentsOn")
    val commentsOn: Boolean? = null,
    @SerializedName("coordinates")
    val coordinates: List<Double>? = null,
    @SerializedName("copyright")
    val copyright: Any? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("description")
    val description: Any? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("onDemandUrl")
    val onDemandUrl: String? = null,
    @SerializedName("language")
    val language: String? = null,
    @SerializedName("lastModified")
    val lastModified: Long? = null,
    @SerializedName("location")
    val location: Any? = null,
    @SerializedName("metadata")
    val metadata: Any? = null,
    @SerializedName("platform")
    val platform: String? = null,
    @SerializedName("publishFrom")
    val publishFrom: Long? = null,
    @SerializedName("publishTo")
    val publishTo: Long? = null,
    @SerializedName("references")
    val references: List<Any?>? = null,
    @SerializedName("related")
    val related: List<Any?>? = null,
    @SerializedName("subtitle")
    val subtitle: Any? = null,
    @SerializedName("tags")
    val tags: List<Any?>? = null,
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("titleTranslations")
    val titleTranslations: Any? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("variants")
    val variants: List<Any?>? = null
)
