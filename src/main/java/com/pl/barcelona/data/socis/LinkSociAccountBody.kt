/*
 * Request body for linking a soci account; @Keep stops shrinking from removing or renaming the
 * class.
 */
package com.pl.barcelona.data.socis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkSociAccountBody(
    @SerializedName("clau")
    val key: String,
    @SerializedName("pin")
    val pin: String,
    @SerializedName("sf_account_id")
    val salesforceAccountId: String,
    @SerializedName("isSoci")
    val isSoci: Boolean
)
