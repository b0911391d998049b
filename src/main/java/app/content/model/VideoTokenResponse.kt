/*
 * Gson model that reads a token from the JSON key "ks"; it stays null when the key is absent.
 */
package app.content.model

import com.google.gson.annotations.SerializedName

data class VideoTokenResponse(
    @SerializedName("ks")
    val token: String? = null
) {
    override fun toString(): String {
        return "VideoTokenReponse(token=$token)"
    }
}
