/*
 * Reads and writes built-in JSON values. The integer kind fixed at construction picks the reader
 * or writer call, and values come back typed as Any.
 */
package app.apollo

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ExecutionContext
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.readAny
import com.apollographql.apollo3.api.json.writeAny

/**
 * Adapter for built-in values, selected by [kind]:
 * 0 any value, 1 Boolean, 2 Double, 3 Int, otherwise String.
 */
@OptIn(com.apollographql.apollo3.annotations.ApolloInternal::class)
internal class PrimitiveAdapter(
    val kind: Int,
) : Adapter<Any>, ExecutionContext.Key<ExecutionContext.Element> {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = when (kind) {
        // readAny returns null for a JSON null, and the non-null assertion then throws. The String
        // branch behaves the same way, so these kinds expect non-null input.
        0 -> reader.readAny()!!
        1 -> reader.nextBoolean()
        2 -> reader.nextDouble()
        3 -> reader.nextInt()
        else -> reader.nextString()!!
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        // Any kind outside 0 to 3, such as 7, falls to the String branch and casts the value to
        // String.
        when (kind) {
            0 -> writer.writeAny(value)
            1 -> writer.value(value as Boolean)
            // Any Number is accepted and converted. An Int 3 with kind 2 writes 3.0, and a Double
            // 3.7 with kind 3 truncates to 3.
            2 -> writer.value((value as Number).toDouble())
            3 -> writer.value((value as Number).toInt())
            else -> writer.value(value as String)
        }
    }
}
