/*
 * Text case settings, serialized by the lowercase strings "upper", "lower" and "default" instead
 * of the constant names.
 */
package com.torsano.domain.entities.card

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
public enum class TextCaseType {
    @SerialName(
        "upper",
    )
    UPPER,
    @SerialName(
        "lower",
    )
    LOWER,
    @SerialName(
        "default",
    )
    DEFAULT
}
