/*
 * Gson model of an authorization reply carrying one required code.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AuthorizationResponse(
        @SerializedName("code")
        val code: String
)
