/*
 * Converts PhotoDto to and from any kotlinx.serialization format by hand, field by field, under
 * the serial name "photo". The descriptor fixes seventeen element indices in constructor order.
 * childSerializers, deserialize and serialize all address elements by those same indices, so
 * adding or reordering a property means changing all four places together. Decoding starts every
 * field at its data class default and overwrites only what the input holds. Encoding skips a field
 * equal to that default unless the encoder asks for defaults, so both directions agree on what an
 * absent field means.
 */
package app.photo2

import app.content.related.RelatedDto
import app.content.related.RelatedDtoSerializer
import app.content.reference.ReferenceDto
import app.content.reference.ReferenceDtoSerializer
import cms.photo.PhotoVariant
import cms.photo.PhotoVariantSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.ArrayListSerializer
import kotlinx.serialization.internal.EMPTY_SERIALIZER_ARRAY
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.json.JsonObject
import tag.Tag
import tag.TagSerializer

/**
 * A singleton, so the descriptor below is built once and shared by every encode and decode call.
 */
object PhotoDtoSerializer : GeneratedSerializer<PhotoDto> {

    /**
     * Every element is flagged optional by the true argument, so input may leave out any of them.
     * The element "contentType" at index 1 is the wire name of PhotoDto.type.
     */
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("photo", this, 17).apply {
        addElement("id", true)
        addElement("contentType", true)
        addElement("tags", true)
        addElement("references", true)
        addElement("related", true)
        addElement("title", true)
        addElement("subtitle", true)
        addElement("leadMediaId", true)
        addElement("description", true)
        addElement("cmsPath", true)
        addElement("onDemandUrl", true)
        addElement("language", true)
        addElement("publishFrom", true)
        addElement("metadata", true)
        addElement("variants", true)
        addElement("date", true)
        addElement("imageUrl", true)
    }

    /**
     * PhotoDto takes no type parameters, so there are no type argument serializers to report.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = EMPTY_SERIALIZER_ARRAY

    /**
     * Position i in this array is the serializer for descriptor element i. Only id (0),
     * leadMediaId (7) and cmsPath (9) are non-nullable, matching their non-null properties.
     */
    override fun childSerializers(): Array<KSerializer<*>> {
        return arrayOf(
            Long.serializer(), String.serializer().nullable, ArrayListSerializer(TagSerializer).nullable,
            ArrayListSerializer(ReferenceDtoSerializer).nullable, ArrayListSerializer(RelatedDtoSerializer).nullable,
            String.serializer().nullable, String.serializer().nullable, Long.serializer(), String.serializer().nullable,
            String.serializer(), String.serializer().nullable, String.serializer().nullable, Long.serializer().nullable,
            JsonObject.serializer().nullable, ArrayListSerializer(PhotoVariantSerializer).nullable,
            String.serializer().nullable, String.serializer().nullable
        )
    }

    override fun deserialize(decoder: Decoder): PhotoDto {
        // beginStructure opens the object and is paired with the endStructure call after the loop;
        // every element read must happen between the two.
        val compositeDecoder = decoder.beginStructure(descriptor)
        // These locals start at exactly the PhotoDto constructor defaults, so any element missing
        // from the input keeps its default. For example, input {"id":5} yields cmsPath "",
        // leadMediaId -1 and null for every nullable field.
        var id = -1L
        var contentType: String? = null
        var tags: Collection<Tag>? = null
        var references: Collection<ReferenceDto>? = null
        var related: List<RelatedDto>? = null
        var title: String? = null
        var subtitle: String? = null
        var leadMediaId = -1L
        var description: String? = null
        var cmsPath = ""
        var onDemandUrl: String? = null
        var language: String? = null
        var publishFrom: Long? = null
        var metadata: JsonObject? = null
        var variants: Collection<PhotoVariant>? = null
        var date: String? = null
        var imageUrl: String? = null

        // Elements arrive in input order, not index order, and decodeElementIndex returns -1 once
        // the structure is exhausted, which ends the loop. An index outside 0..16 reaches the else
        // branch and throws.
        var index = compositeDecoder.decodeElementIndex(descriptor)
        while (index != -1) {
            when (index) {
                // A repeated key simply reassigns the local, so for scalar elements the last
                // occurrence in the input wins.
                0 -> id = compositeDecoder.decodeLongElement(descriptor, 0)
                // The current local is handed over as the previous value, so a repeated key is
                // decoded with the earlier result available to the element serializer.
                1 -> contentType = compositeDecoder.decodeNullableSerializableElement(descriptor, 1, String.serializer(), contentType)
                2 -> tags = compositeDecoder.decodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(TagSerializer), tags)
                3 -> references = compositeDecoder.decodeNullableSerializableElement(descriptor, 3, ArrayListSerializer(ReferenceDtoSerializer), references)
                4 -> related = compositeDecoder.decodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(RelatedDtoSerializer), related)
                5 -> title = compositeDecoder.decodeNullableSerializableElement(descriptor, 5, String.serializer(), title)
                6 -> subtitle = compositeDecoder.decodeNullableSerializableElement(descriptor, 6, String.serializer(), subtitle)
                7 -> leadMediaId = compositeDecoder.decodeLongElement(descriptor, 7)
                8 -> description = compositeDecoder.decodeNullableSerializableElement(descriptor, 8, String.serializer(), description)
                9 -> cmsPath = compositeDecoder.decodeStringElement(descriptor, 9)
                10 -> onDemandUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 10, String.serializer(), onDemandUrl)
                11 -> language = compositeDecoder.decodeNullableSerializableElement(descriptor, 11, String.serializer(), language)
                12 -> publishFrom = compositeDecoder.decodeNullableSerializableElement(descriptor, 12, Long.serializer(), publishFrom)
                13 -> metadata = compositeDecoder.decodeNullableSerializableElement(descriptor, 13, JsonObject.serializer(), metadata)
                14 -> variants = compositeDecoder.decodeNullableSerializableElement(descriptor, 14, ArrayListSerializer(PhotoVariantSerializer), variants)
                15 -> date = compositeDecoder.decodeNullableSerializableElement(descriptor, 15, String.serializer(), date)
                16 -> imageUrl = compositeDecoder.decodeNullableSerializableElement(descriptor, 16, String.serializer(), imageUrl)
                else -> throw UnknownFieldException(index)
            }
            index = compositeDecoder.decodeElementIndex(descriptor)
        }
        // Called only after decodeElementIndex has reported the end, so the decoder can consume
        // the close of the structure before the object is built.
        compositeDecoder.endStructure(descriptor)
        // Arguments are positional and must follow the constructor order, which equals the
        // descriptor order. Swapping title and subtitle here would still compile and silently
        // exchange the two values.
        return PhotoDto(id, contentType, tags, references, related, title, subtitle, leadMediaId, description,
            cmsPath, onDemandUrl, language, publishFrom, metadata, variants, date, imageUrl
        )
    }

    // The list serializers are typed for ArrayList, while the properties are declared as Collection/List.
    @Suppress("UNCHECKED_CAST")
    override fun serialize(encoder: Encoder, value: PhotoDto) {
        // Opens the output structure that endStructure closes at the end of this method.
        val compositeEncoder = encoder.beginStructure(descriptor)
        // Each element is written when the encoder wants defaults or the value differs from its
        // default. With defaults off, PhotoDto(id = 5) encodes only id, and deserialize restores
        // the rest from the same defaults.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 0) || value.id != -1L) {
            compositeEncoder.encodeLongElement(descriptor, 0, value.id)
        }
        // An explicit null equals the default, so with defaults off a null type is omitted rather
        // than written as null. Decoding the result still gives null back.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 1) || value.type != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 1, String.serializer(), value.type)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 2) || value.tags != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 2, ArrayListSerializer(TagSerializer) as KSerializer<Collection<Tag>>, value.tags)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 3) || value.references != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 3, ArrayListSerializer(ReferenceDtoSerializer) as KSerializer<Collection<ReferenceDto>>, value.references)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 4) || value.related != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 4, ArrayListSerializer(RelatedDtoSerializer) as KSerializer<List<RelatedDto>>, value.related)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 5) || value.title != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 5, String.serializer(), value.title)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 6) || value.subtitle != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 6, String.serializer(), value.subtitle)
        }
        // leadMediaId shares id's default of -1, so a value of -1 is written only when defaults
        // are requested.
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 7) || value.leadMediaId != -1L) {
            compositeEncoder.encodeLongElement(descriptor, 7, value.leadMediaId)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 8) || value.description != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 8, String.serializer(), value.description)
        }
        // cmsPath defaults to the empty string, so an empty path is left out when defaults are
        // off, and a missing cmsPath decodes back to "".
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 9) || value.cmsPath != "") {
            compositeEncoder.encodeStringElement(descriptor, 9, value.cmsPath)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 10) || value.onDemandUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 10, String.serializer(), value.onDemandUrl)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 11) || value.language != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 11, String.serializer(), value.language)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 12) || value.publishFrom != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 12, Long.serializer(), value.publishFrom)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 13) || value.metadata != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 13, JsonObject.serializer(), value.metadata)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 14) || value.variants != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 14, ArrayListSerializer(PhotoVariantSerializer) as KSerializer<Collection<PhotoVariant>>, value.variants)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 15) || value.date != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 15, String.serializer(), value.date)
        }
        if (compositeEncoder.shouldEncodeElementDefault(descriptor, 16) || value.imageUrl != null) {
            compositeEncoder.encodeNullableSerializableElement(descriptor, 16, String.serializer(), value.imageUrl)
        }
        // Closes the structure opened by beginStructure; every element write above must fall
        // between the two calls.
        compositeEncoder.endStructure(descriptor)
    }
}
