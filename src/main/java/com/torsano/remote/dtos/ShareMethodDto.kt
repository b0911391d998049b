/*
 * Maps the JSON share strings "shareLink" and "shareMedia" to LINK and MEDIA.
 */
package com.torsano.remote.dtos

import kotlinx.serialization.Serializable
import kotlinx.serialization.SerialName

@Serializable
enum class ShareMethodDto {

    @SerialName("shareLink")
    LINK,

    @SerialName("shareMedia")
    MEDIA
}
