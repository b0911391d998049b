/*
 * Holds the error key parsed from the body of a failed video token response.
 */
package com.pl.barcelona.data.videos

import com.google.gson.annotations.SerializedName

data class ErrorBody(
    @SerializedName("error")
    val error: String?
)
