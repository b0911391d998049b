package com.pl.barcelona.data.parser

import app.content.parse.ContentItemParser
import com.drametor.entities.content.generic.ContentItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a content item as the subclass its "type" names (video, photo, article ...), through
 * ContentItemParser. An item without a "type" reads as null.
 */
class ContentItemDeserializer : JsonDeserializer<ContentItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ContentItem? =
        ContentItemParser.parseItem(json.asJsonObject)
}
