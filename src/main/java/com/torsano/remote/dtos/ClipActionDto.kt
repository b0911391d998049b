/*
 * Decoded clip action that toClipAction maps to a domain ClipAction, or to null for the none type
 * or a web link without a URL.
 */
package com.torsano.remote.dtos

import com.torsano.domain.clips.entities.ClipAction
import com.torsano.domain.settings.entities.ActionType
import kotlinx.serialization.Serializable

@Serializable
data class ClipActionDto(
    val url: String?,
    val text: String?,
    val playStoreBundleId: String?,
    val type: ActionTypeDto
) {

    fun toClipAction(): ClipAction? {
        // Matches ActionType by constant name, ignoring case; a DTO type with no namesake falls
        // back to NONE and so yields null.
        val resolvedType = ActionType.values().firstOrNull {
            it.name.equals(type.name, ignoreCase = true)
        } ?: ActionType.NONE
        return when {
            resolvedType == ActionType.NONE -> null
            // Only web actions are checked for a URL; other types pass url through as is.
            resolvedType == ActionType.WEB && url.isNullOrBlank() -> null
            else -> ClipAction(
                resolvedType,
                url,
                text,
                playStoreBundleId
            )
        }
    }
}
