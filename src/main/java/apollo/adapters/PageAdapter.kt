/*
 * Converts a NamScreen to and from JSON: a required id, an optional identifier, a list of screen
 * properties handled by EntryAdapter and a list of widgets handled by ContainerAdapter. Each list
 * may be null as a whole and may hold null elements. ScreenAdapter wraps this adapter in obj,
 * which opens and closes the object around these name/value pairs.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.json.JsonReader.Token
import com.pl.library.cms.nam.data.NamProperty
import com.pl.library.cms.nam.data.NamScreen
import com.pl.library.cms.nam.data.Widget as WidgetRecord
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PageAdapter : Adapter<NamScreen> {

    /**
     * These indices drive the when branches in fromJson; reordering keys without them would send
     * values to the wrong fields.
     */
    val keys = listOf(
        "id", "identifier", "properties", "widgets",
    )

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamScreen,
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("identifier")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.identifier)

        writer.name("properties")
        val propertyAdapter = EntryAdapter.obj(false).nullable().list()
        val properties = value.properties
        // A null list bypasses propertyAdapter, which expects a non-null list, and is written as
        // JSON null instead.
        if (properties == null) {
            writer.nullValue()
        } else {
            propertyAdapter.toJson(writer, customScalarAdapters, properties)
        }

        writer.name("widgets")
        val widgetAdapter = ContainerAdapter.obj(false).nullable().list()
        val widgets = value.widgets
        // Widgets get the same null handling; each non-null widget is written as a full object by
        // ContainerAdapter through obj.
        if (widgets == null) {
            writer.nullValue()
        } else {
            widgetAdapter.toJson(writer, customScalarAdapters, widgets)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamScreen {
        var id: String? = null
        var identifier: String? = null
        var properties: List<NamProperty?>? = null
        var widgets: List<WidgetRecord?>? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> identifier = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> {
                    val propertyAdapter = EntryAdapter.obj(false).nullable().list()
                    // nextNull consumes the null, so the next selectName call reads the following
                    // name.
                    properties = if (reader.peek() == Token.NULL) {
                        reader.nextNull()
                        null
                    } else {
                        propertyAdapter.fromJson(reader, customScalarAdapters)
                    }
                }
                3 -> {
                    val widgetAdapter = ContainerAdapter.obj(false).nullable().list()
                    widgets = if (reader.peek() == Token.NULL) {
                        reader.nextNull()
                        null
                    } else {
                        widgetAdapter.fromJson(reader, customScalarAdapters)
                    }
                }
                else -> break
            }
        }
        // Absent properties or widgets stay null, and id!! throws NullPointerException if no id
        // was read; for example {"id":"home","widgets":[null]} gives id "home", widgets [null] and
        // the rest null.
        return NamScreen(
            properties = properties,
            id = id!!,
            widgets = widgets,
            identifier = identifier,
        )
    }
}
