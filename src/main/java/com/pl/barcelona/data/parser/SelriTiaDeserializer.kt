package com.pl.barcelona.data.parser

import com.drametor.entities.content.selritia.MarkdownWidgetItem
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a live-blog widget by its field names. The widget's class comes as "class", a name no Java
 * field can have, and is kept in widgetClass.
 */
class SelriTiaDeserializer : JsonDeserializer<MarkdownWidgetItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MarkdownWidgetItem {
        val item = Gson().fromJson(json, MarkdownWidgetItem::class.java)
        json.asJsonObject.get("class")?.takeIf { it.isJsonPrimitive }?.let { item.widgetClass = it.asString }
        return item
    }
}
