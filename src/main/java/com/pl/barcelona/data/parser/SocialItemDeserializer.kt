package com.pl.barcelona.data.parser

import com.drametor.entities.content.social.SocialItem
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * Reads a social post. SocialItem is an interface and this app holds no post type that implements
 * it, so every post reads as null and a list of posts holds nulls only.
 */
class SocialItemDeserializer : JsonDeserializer<SocialItem> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): SocialItem? = null
}
