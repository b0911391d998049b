/*
 * Converts a Widget record to and from JSON fields: id, identifier, version, title and a
 * properties list. Each property object goes through ItemAdapter, wrapped by obj, nullable and
 * list, so the list itself and each of its elements may be null. Both directions handle only the
 * name/value pairs, so the caller must already have opened the enclosing object, as PageAdapter
 * does through obj.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader.Token
import com.pl.library.cms.nam.data.NamProperty1
import com.pl.library.cms.nam.data.Widget as WidgetRecord
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContainerAdapter : Adapter<WidgetRecord> {

    /**
     * Order matters: selectName returns an index into this list, and the when branches in fromJson
     * depend on those positions.
     */
    val keys = listOf(
        "id", "identifier", "version", "title", "properties",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: WidgetRecord,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)
        writer.name("version")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.version)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("properties")

        // The list adapter takes a non-null list, so a null properties value is written as JSON
        // null by hand below.
        val itemAdapter = ItemAdapter.obj(false).nullable().list()
        val properties = value.properties
        if (properties == null) {
            writer.nullValue()
        } else {
            itemAdapter.toJson(writer, customScalarAdapters, properties)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): WidgetRecord {
        var id: String? = null
        var identifier: String? = null
        var version: Int? = null
        var title: String? = null
        var properties: List<NamProperty1?>? = null

        // Reads pairs until selectName returns an index not in keys, as it does at the end of the
        // object; any field never seen stays null.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> version = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> {
                    val itemAdapter = ItemAdapter.obj(false).nullable().list()
                    // nextNull consumes the JSON null before the list adapter sees it, so the next
                    // selectName call reads the following name.
                    properties = if (reader.peek() == Token.NULL) {
                        reader.nextNull()
                        null
                    } else {
                        itemAdapter.fromJson(reader, customScalarAdapters)
                    }
                }
                else -> break
            }
        }
        // If no id was read, id!! throws NullPointerException; for example
        // {"id":"w1","title":"Home"} gives WidgetRecord("w1", null, null, "Home", null).
        return WidgetRecord(
            id = id!!, identifier, version, title, properties
        )
    }
}
