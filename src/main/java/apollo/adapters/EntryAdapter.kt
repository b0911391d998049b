/*
 * Converts a NamProperty to and from four optional string fields: label, name, type and value.
 * PageAdapter uses it, wrapped in obj, for each element of a screen's properties list, so the
 * braces around each object come from that wrapper. It reads and writes exactly the same fields as
 * ItemAdapter and differs only in the record type it builds.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.pl.library.cms.nam.data.NamProperty
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EntryAdapter : Adapter<NamProperty> {

    /**
     * Positions must match the when branches in fromJson, because selectName returns an index into
     * this list.
     */
    val keys = listOf(
        "label", "name", "type", "value",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamProperty,
    ) {
        writer.name("label")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.label)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("type")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.type)
        writer.name("value")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.value)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamProperty {
        var label: String? = null
        var name: String? = null
        var type: String? = null
        var propertyValue: String? = null

        // No field is required: any missing one stays null, and the loop ends when selectName
        // returns an index outside keys, as at the object's end.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> propertyValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NamProperty(
            label = label,
            name = name,
            type = type,
            value = propertyValue
        )
    }
}
