package app.photo2

import app.content.reference.ReferenceDto
import kotlinx.serialization.Serializable

/**
 * Base of the CMS content DTOs (news, photo, video, playlist, promo). Decoded polymorphically, each
 * subclass is picked by its serial name ("text", "photo", "video", "playlist", "promo").
 */
@Serializable
abstract class BaseDto {
    abstract val id: Long
    abstract val type: String?
    abstract val tags: Collection<Any>?
    abstract val references: Collection<ReferenceDto>?
}
