package app.content.related

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * DTO for a related item.
 */
@Serializable
@SerialName("com.drametor.panacea.kmm_cms_content_data.models.related.RelatedDto")
data class RelatedDto(
    val id: Long? = null,
    val label: String? = null,
    val type: String? = null
)
