package domain

import kotlinx.serialization.json.JsonElement

/**
 * A promo as the CMS promo mapper gives it: expirationDate holds the publish time in epoch millis.
 */
data class PromoEntity(
    val id: Long,
    val title: String,
    val subtitle: String,
    val description: String,
    val imageUrl: String?,
    val expirationDate: Long,
    val publishedTypes: List<String>,
    val language: String,
    val references: List<String>,
    val promoUrl: String?,
    val linkText: String?,
    val links: List<PromoItem2>,
    val metadata: Map<String, JsonElement>,
)
