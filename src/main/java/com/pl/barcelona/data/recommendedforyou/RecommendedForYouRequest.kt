/*
 * Builds the request body for a recommendation event about a video, and Gson writes each field
 * under its @SerializedName key. The companion's map turns a playback mode, watched time and
 * optional video details into a request. It picks the event type and value from the mode, and
 * leaves metadata out when there are no video details.
 */
package com.pl.barcelona.data.recommendedforyou

import com.google.gson.annotations.SerializedName

data class RecommendedForYouRequest(
    @SerializedName("eventType") val eventType: String,
    @SerializedName("eventValue") val eventValue: String,
    @SerializedName("userId") val userId: String,
    @SerializedName("itemId") val itemId: Long,
    @SerializedName("sessionId") val sessionId: String? = null,
    @SerializedName("metadata") val metadata: MetaData? = null,
    @SerializedName("rankedItems") val rankedItems: List<Long>? = null
) {

    companion object {
        private const val EVENT_VIDEO_PLAYED_TAG = "VIDEO_PLAYED"
        private const val EVENT_VIDEO_LOADED_TAG = "VIDEO_LOADED"
        private const val EVENT_VIDEO_LOADED_VALUE = "true"

        fun map(
            radVideoPlaybackMode: Int,
            userId: String,
            videoId: Long,
            watchedTime: Int?,
            sessionId: String? = null,
            videoTitle: String? = null,
            videoTime: Long? = null,
            rankedItems: List<Long>? = null
        ): RecommendedForYouRequest {
            // Playback mode 2 reports a played event with the watched percentage
            val eventType = when {
                radVideoPlaybackMode == 2 -> EVENT_VIDEO_PLAYED_TAG
                else -> EVENT_VIDEO_LOADED_TAG
            }
            val eventValue = when {
                // Mode 2 with watchedTime 45 gives "45%", and a null watchedTime gives "0%". Any
                // other mode, such as 1, gives event VIDEO_LOADED with value "true".
                radVideoPlaybackMode == 2 -> String.format(
                    "%d%%",
                    watchedTime ?: 0
                )
                else -> EVENT_VIDEO_LOADED_VALUE
            }

            // Metadata is created when at least one of title or time is given: a null title and
            // time 120 give MetaData(null, 120). When both are null, the request's metadata stays
            // null.
            val metaData = when {
                videoTitle != null || videoTime != null -> MetaData(videoTitle, videoTime)
                else -> null
            }
            return RecommendedForYouRequest(
                eventType,
                eventValue,
                userId,
                videoId,
                sessionId,
                metaData,
                rankedItems
            )
        }
    }

    data class MetaData(
        @SerializedName("title") val title: String?,
        @SerializedName("videoTime") val videoTime: Long?
    )
}
