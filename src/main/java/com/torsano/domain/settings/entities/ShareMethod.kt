/*
 * Serializable share choices, LINK or MEDIA, encoded by their plain constant names.
 */
package com.torsano.domain.settings.entities

import kotlinx.serialization.Serializable

@Serializable
enum class ShareMethod {
    LINK, MEDIA
}
