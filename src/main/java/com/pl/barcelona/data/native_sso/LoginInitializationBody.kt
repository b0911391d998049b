/*
 * Wraps one email address as the JSON body {"email": ...}.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginInitializationBody(
    @SerializedName("email")
    val email: String
)
