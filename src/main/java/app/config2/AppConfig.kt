/*
 * Describes the remote app configuration JSON, mapped by Gson through the serialized names. Any
 * nullable part may be absent, and the two Boolean flags read as false when missing.
 */
package app.config2

import com.google.gson.annotations.SerializedName

data class AppConfig(
    @SerializedName("androidAppVersions")
    val androidAppVersions: AppVersion?,
    @SerializedName("urls")
    val urls: Urls?,
    @SerializedName("isLatestHomeFixturesEnabled")
    val isLatestHomeFixturesEnabled: Boolean,
    @SerializedName("homeContentPlaylistId")
    val homeContentPlaylistId: Long?,
    @SerializedName("hideRakutenLogo")
    val hideRakutenLogo: Boolean,
    @SerializedName("clickAndCollect")
    val clickAndCollect: ClickAndCollectLocation? = null,
)
