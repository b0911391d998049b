/*
 * Request body that Gson serializes under the given keys. map builds one from a numeric video id
 * and fills mediaType and account from their defaults.
 */
package com.pl.barcelona.data.watchlist

import com.google.gson.annotations.SerializedName

data class WatchlistRequest(
        @SerializedName("mediaId") val mediaId: String,
        @SerializedName("userId") val userId: String,
        @SerializedName("language") val language: String,
        @SerializedName("mediaType") val mediaType: String = "video",
        @SerializedName("account") val account: String = "exampleclub"
) {
    companion object {
        /**
         * The id becomes its decimal string, so 42 becomes "42".
         */
        fun map(videoId: Long, userId: String, language: String) = WatchlistRequest(
                videoId.toString(),
                userId,
                language
        )
    }
}
