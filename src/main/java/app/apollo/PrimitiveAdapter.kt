package app.apollo

import app.shared.writeAny
import com.apollographql.apollo3.api.CustomScalarAdapters
import json.JsonReader
import json.JsonWriter
import kotlin.collections.y

/**
 * Adapter for built-in values, selected by [kind]:
 * 0 any value, 1 Boolean, 2 Double, 3 Int, otherwise String.
 */
internal class PrimitiveAdapter(
    val kind: Int,
) : ListTypeAdapter<Any>, ExecutionContextKey {

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any = when (kind) {
        // Fails with a NullPointerException when the generic read yields null.
        0 -> y.Q(reader)!!
        1 -> reader.nextBoolean()
        2 -> reader.nextDouble()
        3 -> reader.nextInt()
        else -> reader.nextString()!!
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
        when (kind) {
            0 -> writeAny(writer, value)
            1 -> writer.valueBoolean(value as Boolean)
            // Accepts any Number, so an Int 3 is written as the double 3.0.
            2 -> writer.valueDouble((value as Number).toDouble())
            // toInt truncates toward zero, so a Double 2.9 is written as 2.
            3 -> writer.valueInt((value as Number).toInt())
            else -> writer.valueString(value as String)
        }
    }
}
