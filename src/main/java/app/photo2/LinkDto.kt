package app.photo2

import kotlinx.serialization.Serializable

/**
 * One link of a promo: its target URL and label; isPrimary marks the main one.
 */
@Serializable
data class LinkDto(
    val id: Long? = null,
    val promoUrl: String? = null,
    val linkText: String? = null,
    val isPrimary: Boolean? = null,
)
