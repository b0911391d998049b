/*
 * Converts NamScreenData, whose one field is a nullable screen, to and from JSON by handing the
 * screen object to PageAdapter. It writes and reads only the "screen" pair, so the enclosing
 * object must already be open when it is called.
 */
package apollo.adapters

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonReader.Token
import com.pl.library.cms.nam.data.NamScreen
import com.pl.library.cms.nam.data.NamScreenData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScreenAdapter : Adapter<NamScreenData> {

    val keys = listOf("screen")

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: NamScreenData,
    ) {
        writer.name("screen")

        // obj(false) opens and closes the screen's own object around the field pairs that
        // PageAdapter writes.
        val adapter = PageAdapter.obj(false)
        val screen = value.screen
        if (screen == null) {
            writer.nullValue()
        } else {
            adapter.toJson(writer, customScalarAdapters, screen)
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NamScreenData {
        var screen: NamScreen? = null

        while (true) {
            when (reader.selectName(keys)) {
                0 -> {
                    val adapter = PageAdapter.obj(false)
                    // A JSON null is consumed here and leaves screen null; a missing "screen" key
                    // also leaves it null.
                    screen = if (reader.peek() == Token.NULL) {
                        reader.nextNull()
                        null
                    } else {
                        adapter.fromJson(reader, customScalarAdapters)
                    }
                }
                else -> break
            }
        }
        return NamScreenData(screen)
    }
}
