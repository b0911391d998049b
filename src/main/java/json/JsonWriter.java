/*
 * Declares a streaming JSON writer whose calls each return the writer, so a document can be
 * written as one chain of names and values.
 */
package json;

import java.io.Closeable;
import okio.BufferedSource;

public interface JsonWriter extends Closeable {
    JsonWriter beginObject();

    JsonWriter valueDouble(double value);

    JsonWriter name(String name);

    JsonWriter valueInt(int value);

    JsonWriter valueBoolean(boolean value);

    JsonWriter valueLong(long value);

    JsonWriter beginArray();

    JsonWriter valueString(String value);

    JsonWriter endObject();

    JsonWriter nullValue();

    JsonWriter valueSource(BufferedSource source);

    JsonWriter endArray();
}
