/*
 * Models one page of photos decoded by Gson: a nullable list of possibly null entries, and page
 * info.
 */
package app.content.model

import com.google.gson.annotations.SerializedName
import com.pl.barcelona.data.responses.common.PageInfo

data class PhotosResponse(
    @SerializedName("content")
    val content: List<Content?>?,
    @SerializedName("pageInfo")
    val pageInfo: PageInfo?
) {
    /**
     * Each photo entry extends ContentItem2, so it can be passed wherever that type is expected.
     */
    data class Content(
        @SerializedName("imageUrl")
        val imageUrl: String?,
        @SerializedName("onDemandUrl")
        val onDemandUrl: String?,
        @SerializedName("originalDetails")
        val originalDetails: OriginalDetails?
    ): ContentItem2() {
        /**
         * The aspect ratio is read from JSON rather than derived from width and height.
         */
        data class OriginalDetails(
            @SerializedName("aspectRatio")
            val aspectRatio: Double?,
            @SerializedName("height")
            val height: Int?,
            @SerializedName("width")
            val width: Int?,
        )
    }

}
