/*
 * Holds the alternate "opta" identifier string read from JSON by Gson.
 */
package model

import com.google.gson.annotations.SerializedName

data class AltIds(
    @SerializedName("opta")
    val opta: String?
)
