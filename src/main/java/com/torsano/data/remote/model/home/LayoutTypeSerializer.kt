/*
 * Converts LayoutType to and from a bare string through each entry's serializedName, and matches
 * incoming text without regard to case.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object LayoutTypeSerializer :
    KSerializer<LayoutType> {

    /**
     * A primitive string descriptor makes formats write the value as a plain string, not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("LayoutType", STRING)

    /**
     * Deserialize the type we get from api, convert it to ignore case & return the correct [LayoutType]
     */
    override fun deserialize(decoder: Decoder): LayoutType {
        val type = decoder.decodeString()
        // Checks entries in declaration order, so the first case-insensitive match wins; text
        // matching no entry makes first throw NoSuchElementException.
        return LayoutType.values().first {
            it.serializedName.equals(type, ignoreCase = true)
        }
    }

    /**
     * Writes serializedName as declared, so reading then writing can change the text's casing.
     */
    override fun serialize(encoder: Encoder, value: LayoutType) =
        encoder.encodeString(value.serializedName)
}
