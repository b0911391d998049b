/*
 * Holds the forgot-password link under the keys ca, en, es and fr, each optional.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class ForgotPasswordUrl(
    @SerializedName("ca")
    val ca: String?,
    @SerializedName("en")
    val en: String?,
    @SerializedName("es")
    val es: String?,
    @SerializedName("fr")
    val fr: String?,
)
