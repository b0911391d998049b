/*
 * Converts HomeTileType to and from a bare string through each entry's serializedName, and matches
 * incoming text without regard to case.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object HomeTileTypeSerializer :
    KSerializer<HomeTileType> {

    /**
     * The descriptor's serial name is "TileType", not the class name; encoding stays a plain
     * string.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("TileType", STRING)

    /**
     * Deserialize the type we get from api, convert it to ignore case & return the correct [HomeTileType]
     */
    override fun deserialize(decoder: Decoder): HomeTileType {
        val type = decoder.decodeString()
        // Checks entries in declaration order, so the first case-insensitive match wins; unknown
        // text makes first throw NoSuchElementException.
        return HomeTileType.values().first {
            it.serializedName.equals(type, ignoreCase = true)
        }
    }

    /**
     * Output always uses the declared serializedName, whatever casing the value was read in.
     */
    override fun serialize(encoder: Encoder, value: HomeTileType) =
        encoder.encodeString(value.serializedName)
}
