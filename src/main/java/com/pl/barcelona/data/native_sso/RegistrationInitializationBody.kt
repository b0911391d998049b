package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Starts a registration: the new user's email, names and language.
 */
@Keep
data class RegistrationInitializationBody(
    @SerializedName("email") val email: String,
    @SerializedName("firstName") val firstName: String,
    @SerializedName("familyName") val familyName: String,
    @SerializedName("locale") val locale: String
)
