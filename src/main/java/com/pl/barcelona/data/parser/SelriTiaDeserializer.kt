package com.pl.barcelona.data.parser

import app.widgets.SelriTiaQuote
import com.drametor.entities.content.photo.PhotoItem
import com.drametor.entities.content.selritia.MarkdownWidgetItem
import com.drametor.entities.content.video.VideoItem
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a live-blog widget by its field names. The widget's class comes as "class", a name no Java
 * field can have, and is kept in widgetClass. Its "widgetObject" is read as the content that class
 * holds: a quote, a photo or a video.
 */
class SelriTiaDeserializer : JsonDeserializer<MarkdownWidgetItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): MarkdownWidgetItem {
        val item = Gson().fromJson(json, MarkdownWidgetItem::class.java)
        json.asJsonObject.get("class")?.takeIf { it.isJsonPrimitive }?.let { item.widgetClass = it.asString }
        val content = json.asJsonObject.get("widgetObject")?.takeIf { it.isJsonObject }
        item.widgetObject = when (item.widgetClass) {
            "com.drametor.cms.widget.impl.content.QuoteWidget" -> content?.let { context.deserialize<SelriTiaQuote>(it, SelriTiaQuote::class.java) }
            "com.drametor.cms.widget.impl.content.PhotoWidget" -> content?.let { context.deserialize<PhotoItem>(it, PhotoItem::class.java) }
            "com.drametor.cms.widget.impl.content.VideoWidget" -> content?.let { context.deserialize<VideoItem>(it, VideoItem::class.java) }
            else -> null
        }
        return item
    }
}
