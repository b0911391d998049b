/*
 * Converts a nullable Widget into a NamWidgetEntity and flattens its properties into a
 * name-to-string map, with each value normalised by its property type. A null widget gives an
 * empty title, identifier and properties.
 */
package com.pl.library.cms.nam.data.mapper

import com.pl.library.cms.nam.data.Widget
import com.pl.library.cms.content.domain.entity.NamWidgetEntity
import kotlinx.datetime.Instant
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import reference.ContentReference
import reference.TagReference

class NamWidgetMapper {
    /**
     * Unknown keys in tag and reference JSON are ignored, so extra fields do not make decoding
     * fail.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        explicitNulls = true
    }

    fun toDomain(widget: Widget?): NamWidgetEntity {
        val properties = widget?.properties
            ?.filterNotNull()
            ?.map { property ->
                val key = property.name
                // The literal string "null" counts as missing, so such properties are dropped
                // along with unnamed ones.
                val value = property.value.takeIf { it != "null" }
                val type = property.type

                if (key != null && value != null) {
                    val valueAsString = when (type) {
                        "DATE" -> Instant.parse(value)
                            .toEpochMilliseconds()
                            .toString()

                        "TAG" -> json.decodeFromString<List<TagReference>?>(value)
                            ?.mapNotNull { tag -> tag.id?.let { tagId -> tagId } }
                            ?.joinToString(separator = ",")
                            .orEmpty()

                        "CONTENT_REFERENCE" -> json.decodeFromString<List<ContentReference>?>(value)
                            ?.mapNotNull { reference ->
                                val id = reference.id
                                val label = reference.label

                                // References without an id are skipped, so [{id 7, label x}, {id
                                // 8}] becomes "7:x,8".
                                id?.let { "$id${label?.let { ":$it" }.orEmpty()}" }
                            }
                            ?.joinToString(separator = ",")
                            .orEmpty()

                        else -> value
                    }

                    // The pairs later go through toMap, so a repeated property name keeps its last
                    // value.
                    key to valueAsString
                } else {
                    null
                }
            }
            ?.filterNotNull()
            ?.toMap()
            .orEmpty()

        return NamWidgetEntity(
            title = widget?.title.orEmpty(),
            identifier = widget?.identifier.orEmpty(),
            properties = properties,
        )
    }
}
