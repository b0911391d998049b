/*
 * Describes a promo content item as a serializable data class extending BaseDto, with promo text,
 * links, a PhotoDto item and raw JSON metadata.
 */
package app.photo2

import app.content.reference.ReferenceDto
import app.content.related.RelatedDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tag.Tag

/**
 * The "promo" serial name identifies this class in polymorphic JSON, and type maps to the
 * contentType key. Related has no default, so every constructor call must supply it.
 */
@Serializable
@SerialName("promo")
data class PromoDto(
    override val id: Long = -1,
    @SerialName("contentType")
    override val type: String? = null,
    override val tags: Collection<Tag>? = null,
    override val references: Collection<ReferenceDto>? = null,
    val related: List<RelatedDto>?,
    val title: String? = null,
    val description: String? = null,
    val subtitle: String? = null,
    val cmsPath: String = "",
    val leadMediaId: Long = -1,
    val onDemandUrl: String? = null,
    val language: String? = null,
    val publishFrom: Long? = null,
    val promoItem: PhotoDto? = null,
    val promoUrl: String? = null,
    val linkText: String? = null,
    val links: Collection<LinkDto>? = null,
    val metadata: JsonObject? = null
) : BaseDto()
