package app.photo2

import app.content.related.RelatedDto
import app.content.reference.ReferenceDto
import cms.photo.PhotoVariant
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import tag.Tag

/**
 * Both directions go through the generated serializer (PhotoDtoSerializer). On the wire, `type` is named "contentType", and
 * values equal to the defaults below may be left out.
 */
@Serializable
@SerialName("photo")
data class PhotoDto(
    override val id: Long = -1L,
    @SerialName("contentType") override val type: String? = null,
    override val tags: Collection<Tag>? = null,
    override val references: Collection<ReferenceDto>? = null,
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
