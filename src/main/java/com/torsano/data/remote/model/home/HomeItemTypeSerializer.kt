/*
 * Converts HomeItemType to and from a bare string through each entry's serializedName, and matches
 * incoming text without regard to case.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HomeItemTypeSerializer : KSerializer<HomeItemType> {

    /**
     * A primitive string descriptor makes formats write the value as a plain string, not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("HomeItemType", STRING)

    /**
     * Deserialize the type we get from api, convert it to ignore case & return the correct [HomeItemType]
     */
    override fun deserialize(decoder: Decoder): HomeItemType {
        val type = decoder.decodeString()
        // Checks entries in declaration order, so the first case-insensitive match wins; text
        // matching no entry makes first throw NoSuchElementException.
        return HomeItemType.values().first {
            it.serializedName.equals(type, ignoreCase = true)
        }
    }

    /**
     * Writes serializedName as declared, so a value read in other casing goes back out in its
     * declared casing.
     */
    override fun serialize(encoder: Encoder, value: HomeItemType) =
        encoder.encodeString(value.serializedName)
}
