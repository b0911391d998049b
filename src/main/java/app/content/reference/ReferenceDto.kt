package app.content.reference

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * DTO for an item that a piece of content refers to: its id, label and type.
 */
@Serializable
data class ReferenceDto(
    val id: Long? = null,
    val label: String? = null,
    val type: String? = null
)

/**
 * The serializer that the compiler plugin makes for [ReferenceDto], under the name its callers use.
 */
object ReferenceDtoSerializer : KSerializer<ReferenceDto> by ReferenceDto.serializer()
