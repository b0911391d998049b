package com.pl.barcelona.data.parser

import com.drametor.entities.content.bio.BioMetadata
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a player's bio metadata by the names its fields carry (shirt-number, social handles,
 * honours ...).
 */
class BioMetaDataSerializer : JsonDeserializer<BioMetadata> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): BioMetadata =
        Gson().fromJson(json, BioMetadata::class.java)
}
