/*
 * Groups the web base address and the forgot-password links; either may be missing.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class Urls(
    @SerializedName("webBaseURL")
    val webBaseURL: String?,
    @SerializedName("forgotPasswordUrl")
    val forgotPasswordUrl: ForgotPasswordUrl?,
)
