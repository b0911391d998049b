package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The answer to a registration start: its status and the identifier of the registration.
 */
@Keep
data class RegistrationInitializationResponse(
    @SerializedName("message") val messageDto: LoginInitializationResponse.MessageDto
)
