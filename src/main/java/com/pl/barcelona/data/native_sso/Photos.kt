/*
 * Reads two optional image strings, picture and thumbnail, from JSON.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Photos(
    @SerializedName("picture") val picture: String?,
    @SerializedName("thumbnail") val thumbnail: String?
)
