/*
 * Reply to a link request; both fields are nullable, so absent keys stay null.
 */
package com.pl.barcelona.data.socis

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LinkSociAccountResponse(
    @SerializedName("message")
    val message: String? = null,
    @SerializedName("isSoci")
    val isSoci: Boolean? = null
)
