/*
 * Holds the optional minimum allowed app version and the optional forced-update message.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AppVersion(
    @SerializedName("minimumAllowedVersion")
    val minimumAllowedVersion: Int?,
    @SerializedName("forceUpdateMessage")
    val forceUpdateMessage: ForceUpdateMessage?,
)
