package app.config2

import com.google.gson.annotations.SerializedName

/**
 * Where the app config places click & collect: the position the match centre measures against
 * the club's ground before it offers the click & collect promo.
 */
data class ClickAndCollectLocation(
    @SerializedName("latitude")
    val latitude: Double,
    @SerializedName("longitude")
    val longitude: Double,
)
