/*
 * A plain model that Gson fills from one JSON object, mapping each JSON key, such as
 * "tooling_soap", to a String property such as toolingSoap.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so Gson's
 * reflection still finds them. Every property is nullable, so a key that is absent from the JSON
 * leaves its property null and callers must check for that.
 */
@Keep
data class Urls(
    @SerializedName("enterprise")
    val enterprise: String?,
    @SerializedName("metadata")
    val metadata: String?,
    @SerializedName("partner")
    val partner: String?,
    @SerializedName("rest")
    val rest: String?,
    @SerializedName("sobjects")
    val sobjects: String?,
    @SerializedName("search")
    val search: String?,
    @SerializedName("query")
    val query: String?,
    @SerializedName("recent")
    val recent: String?,
    @SerializedName("tooling_soap")
    val toolingSoap: String?,
    @SerializedName("tooling_rest")
    val toolingRest: String?,
    @SerializedName("profile")
    val profile: String?,
    @SerializedName("feeds")
    val feeds: String?,
    @SerializedName("groups")
    val groups: String?,
    @SerializedName("users")
    val users: String?,
    @SerializedName("feed_items")
    val feedItems: String?,
    @SerializedName("feed_elements")
    val feedElements: String?,
    @SerializedName("custom_domain")
    val customDomain: String?
)
