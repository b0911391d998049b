/*
 * Serializable record of a parent id, size, optional url and tag; absent fields take their
 * defaults, and TagSerializer encodes the tag.
 */
package cms.photo

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tag.Tag
import tag.TagSerializer

@Serializable
@SerialName("com.pl.barcelona.cms_data.models.photo.PhotoVariant")
data class PhotoVariant(
    val parentId: Long = 0,
    val width: Int = 0,
    val height: Int = 0,
    val url: String? = null,
    @Serializable(with = TagSerializer::class)
    val tag: Tag? = null
)
