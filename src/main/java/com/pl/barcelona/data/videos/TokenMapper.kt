/*
 * Maps a video token response to its token string, throwing IllegalArgumentException when the
 * token is null.
 */
package com.pl.barcelona.data.videos

import api.response.Mapper
import app.content.model.VideoTokenResponse

class TokenMapper : Mapper<VideoTokenResponse, String>() {
    override fun mapFrom(from: VideoTokenResponse): String {
        return from.token ?: throw IllegalArgumentException("Token does not exist!")
    }
}
