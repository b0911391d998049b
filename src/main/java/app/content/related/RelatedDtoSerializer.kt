package app.content.related

import kotlinx.serialization.KSerializer

/**
 * The serializer that the compiler plugin makes for [RelatedDto], under the name its callers use.
 */
object RelatedDtoSerializer : KSerializer<RelatedDto> by RelatedDto.serializer()
