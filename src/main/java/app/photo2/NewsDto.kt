/*
 * Describes a text content item for kotlinx.serialization as a BaseDto subtype, which can hold
 * another BaseDto as its lead media.
 */
package app.photo2

import app.content.reference.ReferenceDto
import app.content.related.RelatedDto
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tag.Tag

/**
 * Only related has no default, so decoding fails when that key is missing, while every other field
 * may be absent. The serial name text marks this class in polymorphic BaseDto JSON, and the type
 * property reads the contentType key.
 */
@Serializable
@SerialName("text")
data class NewsDto(
    override val id: Long = -1,
    @SerialName("contentType") override val type: String? = null,
    override val tags: Collection<Tag>? = null,
    override val references: Collection<ReferenceDto>? = null,
    val related: List<RelatedDto>,
    val title: String? = null,
    val description: String? = null,
    val subtitle: String? = null,
    val cmsPath: String = "",
    val leadMediaId: Long = -1,
    val onDemandUrl: String? = null,
    val language: String? = null,
    val publishFrom: Long? = null,
    val metadata: JsonObject? = null,
    val canonicalUrl: String? = null,
    val imageUrl: String? = null,
    val body: String? = null,
    val leadMediaType: String? = null,
    val leadMedia: BaseDto? = null,
    val position: Int? = null,
    val date: String? = null,
    val hotlinkUrl: String? = null,
    val author: String? = null,
    val duration: Int? = null,
) : BaseDto()
