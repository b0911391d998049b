/*
 * Converts a NamProperty1 to and from four optional string fields: label, name, type and value.
 * ContainerAdapter uses it, wrapped in obj, for each element of a widget's properties list, so the
 * braces around each object come from that wrapper. Its reads and writes match EntryAdapter's, but
 * it builds NamProperty1 instead.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.pl.library.cms.nam.data.NamProperty1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemAdapter : Adapter<NamProperty1> {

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
        value: NamProperty1,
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

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamProperty1 {
        var label: String? = null
        var name: String? = null
        var type: String? = null
        var propertyValue: String? = null

        // Reading stops at the first index outside keys, as at the object's end; an empty object
        // yields a NamProperty1 with all four fields null.
        while (true) {
            when (reader.selectName(keys)) {
                0 -> label = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> type = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> propertyValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return NamProperty1(
            label = label,
            name = name,
            type = type,
            value = propertyValue
        )
    }
}
