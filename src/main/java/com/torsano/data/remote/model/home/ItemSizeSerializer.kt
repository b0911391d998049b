package com.torsano.data.remote.model.home

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind.STRING
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object ItemSizeSerializer :
    KSerializer<ItemSize> {

    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("ItemSize", STRING)

    /**
     * Deserialize the type we get from api, convert it to ignore case & return the correct [ItemSize]
     */
    override fun deserialize(decoder: Decoder): ItemSize {
        val type = decoder.decodeString()
        // Case is ignored when matching; an unknown size string makes first throw
        // NoSuchElementException instead of falling back to a default.
        return ItemSize.values().first {
            it.serializedName.equals(type, ignoreCase = true)
        }
    }

    /**
     * Always emits the declared serializedName, whatever casing the api originally sent.
     */
    override fun serialize(encoder: Encoder, value: ItemSize) =
        encoder.encodeString(value.serializedName)
}
