/*
 * Wraps another adapter so that JSON null and Kotlin null map to each other in both directions,
 * and hands every non-null value to the delegate.
 */
package app.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader.Token
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal class NullableAdapter<T>(
    private val delegate: Adapter<T>,
): Adapter<T?> {
    /**
     * Wrapping an adapter that is already nullable throws IllegalStateException at construction,
     * so wrappers cannot be nested.
     */
    init {
        if (delegate is NullableAdapter<*>) {
            error("The adapter is already nullable")
        }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): T? {
        // A null token is consumed with skipValue before returning null, so the reader moves past
        // it.
        return if (reader.peek() == Token.NULL) {
            reader.skipValue()
            null
        } else {
            delegate.fromJson(reader, customScalarAdapters)
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            delegate.toJson(writer, customScalarAdapters, value)
        }
    }
}
