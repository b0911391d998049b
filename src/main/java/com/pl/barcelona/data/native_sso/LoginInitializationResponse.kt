/*
 * Reads a JSON reply whose message object nests status and identifier strings, which Gson maps
 * onto MessageDto.
 */
package com.pl.barcelona.data.native_sso

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LoginInitializationResponse(
    @SerializedName("message") val message: MessageDto
) {
    @Keep
    data class MessageDto(
        @SerializedName("status") val status: String,
        @SerializedName("identifier") val identifier: String
    )
}
