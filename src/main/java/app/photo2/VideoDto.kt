/*
 * A serializable data holder for one video item, with fields shared through BaseDto and extra
 * video-specific fields such as platform, thumbnail, views and metadata.
 */
package app.photo2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * When it is decoded polymorphically as a BaseDto, the class discriminator "video" selects this
 * class, and type is read from the "contentType" key. Only related has no default, so it must
 * appear in the input. A missing id or leadMediaId becomes -1, and metadata stays as untyped JSON.
 */
@Serializable
@SerialName("video")
data class VideoDto(
    override val id: Long = -1,
    @SerialName("contentType")
    override val type: String? = null,
    override val tags: Collection<TagDto>? = null,
    override val references: Collection<ReferenceDto>? = null,
    override val related: List<RelatedDto>,
    override val title: String? = null,
    override val description: String? = null,
    override val subtitle: String? = null,
    override val cmsPath: String = "",
    override val leadMediaId: Long = -1,
    override val onDemandUrl: String? = null,
    override val language: String? = null,
    override val publishFrom: Long? = null,
    override val canonicalUrl: String? = null,
    override val thumbnailUrl: String? = null,
    override val duration: Int? = null,
    override val variants: Collection<VariantDto>? = null,
    override val position: Int? = null,

    val mediaId: String? = null,
    val platform: String? = null,
    val thumbnail: PhotoDto? = null,
    val views: Int? = null,
    val metadata: JsonObject? = null,
) : BaseDto()
