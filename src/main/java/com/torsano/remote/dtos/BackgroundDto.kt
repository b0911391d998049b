/*
 * Maps a serialized page background to the domain PageBackground, with hand-written equals,
 * hashCode and toString over all three fields.
 */
package com.torsano.remote.dtos

import com.torsano.domain.entities.pages.PageBackground
import kotlinx.serialization.Serializable

@Serializable
class BackgroundDto(
    val url: String? = "",
    val playcardUrl: String = "",
    val type : BackgroundType = BackgroundType.NONE
) {

    /**
     * A null url becomes an empty string, isVideo is true only for BackgroundType.VIDEO, and
     * playcardUrl is passed on as the fallback.
     */
    fun toPageBackground(): PageBackground {
        return PageBackground(
            url = url.orEmpty()
            , isVideo = type ==  BackgroundType.VIDEO
            , fallbackUrl = playcardUrl

        )
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BackgroundDto) return false
        if (url != other.url) return false
        if (playcardUrl != other.playcardUrl) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = 31 * result + playcardUrl.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "BackgroundDto(url=$url, playcardUrl=$playcardUrl, type=$type)"
    }

    companion object{
        /**
         * Shared instance built from every constructor default, so url and playcardUrl are empty
         * and type is NONE.
         */
        val DEFAULT = BackgroundDto()
    }
}
