package tag

import kotlinx.serialization.KSerializer

/**
 * The serializer of Tag, under the name its users give it.
 */
object TagSerializer : KSerializer<Tag> by Tag.serializer()
