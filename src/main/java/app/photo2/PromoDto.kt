package app.photo2

import app.content.related.RelatedDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tag.Tag

/**
 * "promo" identifies this class in polymorphic BaseDto JSON, and type reads the "contentType" key.
 * related has no default, so input must contain it; id and leadMediaId fall back to -1.
 */
@Serializable
@SerialName("promo")
data class PromoDto(
    override val id: Long = -1,
    @SerialName("contentType")
    override val type: String? = null,
    override val tags: Collection<Tag>? = null,
    override val references: Collection<ReferenceDto>? = null,
    override val related: List<RelatedDto>?,
    override val title: String? = null,
    override val description: String? = null,
    override val subtitle: String? = null,
    override val cmsPath: String = "",
    override val leadMediaId: Long = -1,
    override val onDemandUrl: String? = null,
    override val language: String? = null,
    override val publishFrom: Long? = null,
    val promoItem: PhotoDto? = null,
    val promoUrl: String? = null,
    val linkText: String? = null,
    val links: Collection<LinkDto>? = null,
    override val metadata: JsonObject? = null
) : BaseDto()
