package app.content.model

import com.google.gson.annotations.SerializedName

/**
 * The cover of a collection: its images, each null when absent.
 */
data class CoverItem(
    @SerializedName("imageUrl")
    val imageUrl: String? = null,
    @SerializedName("onDemandUrl")
    val onDemandUrl: String? = null
)
