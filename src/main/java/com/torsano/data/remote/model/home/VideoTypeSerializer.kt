/*
 * Converts VideoType to and from a bare string through each entry's serializedName, and matches
 * incoming text without regard to case.
 */
package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object VideoTypeSerializer : KSerializer<VideoType> {

    /**
     * A primitive string descriptor makes formats write the value as a plain string, not as an
     * object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("VideoType", STRING)

    /**
     * Deserialize the type we get from api, convert it to ignore case & return the correct [VideoType]
     */
    override fun deserialize(decoder: Decoder): VideoType {
        val type = decoder.decodeString()
        // Checks entries in declaration order, so the first case-insensitive match wins; unknown
        // text makes first throw NoSuchElementException.
        return VideoType.values().first {
            it.serializedName.equals(type, ignoreCase = true)
        }
    }

    /**
     * Output always uses the declared serializedName, whatever casing came in.
     */
    override fun serialize(encoder: Encoder, value: VideoType) =
        encoder.encodeString(value.serializedName)
}
