/*
 * Turns a failure from the video token request into a VideoErrorResult. For HTTP errors it parses
 * the response body as JSON and picks the result from its error key. Any other throwable is
 * treated as an empty body. When no known key matches, status 404 or 451 counts as a geo
 * restriction and everything else as a register error.
 */
package com.pl.barcelona.data.videos

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import api.response.Mapper
import com.pl.barcelona.domain.videos.VideoErrorResult
import com.pl.barcelona.domain.videos.VideoResult
import retrofit2.HttpException

class VideoErrorMapper : Mapper<Throwable, VideoResult>() {

    companion object {
        private val GEO_RESTRICTION_HTTP_CODES = listOf(404, 451)

        private const val CONCURRENCY_ERROR_KEY = "CONCURRENCY_ERROR"
        private const val GEO_RESTRICTION_ERROR_KEY = "GEO_RESTRICTION_ERROR"
        private const val REGISTER_ERROR_KEY = "REGISTER_ERROR"
        private const val SOCIOS_ERROR_KEY = "SOCIOS_ERROR"
        private const val SUBSCRIBE_ERROR_KEY = "SUBSCRIBE_ERROR"
    }

    override fun mapFrom(from: Throwable): VideoResult {
        // A missing body gives null here. Gson also returns null for an empty string, hence the
        // safe call on errorBody below.
        val errorBodyString = if (from is HttpException) {
            from.response()?.errorBody()?.string()
        } else {
            ""
        }

        val errorBody = try {
            val gson = Gson()
            gson.fromJson<ErrorBody>(errorBodyString, object : TypeToken<ErrorBody>() {}.type)
        } catch (e: Exception) {
            // Malformed JSON gives a body with no key, so the status code check decides the
            // result.
            ErrorBody(null)
        }

        return when (errorBody?.error) {
            CONCURRENCY_ERROR_KEY -> VideoErrorResult.Concurrency
            SOCIOS_ERROR_KEY -> VideoErrorResult.Socios
            REGISTER_ERROR_KEY -> VideoErrorResult.Register
            GEO_RESTRICTION_ERROR_KEY -> VideoErrorResult.GeoRestriction
            SUBSCRIBE_ERROR_KEY -> VideoErrorResult.Subscribe
            else -> {
                // For example, HTTP 451 with an unknown key gives GeoRestriction, while HTTP 500
                // or a non-HTTP error gives Register.
                if (from is HttpException && from.code() in GEO_RESTRICTION_HTTP_CODES) {
                    VideoErrorResult.GeoRestriction
                } else {
                    VideoErrorResult.Register
                }
            }
        }
    }
}
