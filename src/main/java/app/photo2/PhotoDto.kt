package app.photo2

import app.content.related.RelatedDto
import app.content.reference.ReferenceDto
import cms.photo.PhotoVariant
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tag.Tag

/**
 * Both directions go through PhotoDtoSerializer. On the wire, `type` is named "contentType", and
 * values equal to the defaults below may be left out.
 */
@Serializable(with = PhotoDtoSerializer::class)
data class PhotoDto(
    val id: Long = -1L,
    val type: String? = null,
    val tags: Collection<Tag>? = null,
    val references: Collection<ReferenceDto>? = null,
    val related: List<RelatedDto>? = null,
    val title: String? = null,
    val subtitle: String? = null,
    val leadMediaId: Long = -1L,
    val description: String? = null,
    val cmsPath: String = "",
    val onDemandUrl: String? = null,
    val language: String? = null,
    val publishFrom: Long? = null,
    val metadata: JsonObject? = null,
    val variants: Collection<PhotoVariant>? = null,
    val date: String? = null,
    val imageUrl: String? = null,
) : BaseDto()
