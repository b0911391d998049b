/*
 * Declares a pull-style JSON reader: callers peek at the next Token, open and close objects and
 * arrays, and take names and typed values one at a time. The begin and end methods return the
 * reader, so these calls can be chained.
 */
package json;

import com.apollographql.apollo3.api.json.JsonReader.Token;

import java.io.Closeable;
import okio.BufferedSource;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

public interface JsonReader extends Closeable {
    JsonReader beginObject();

    int selectName(List names);

    String nextString();

    double nextDouble();

    Token peek();

    String nextName();

    void skipName();

    void skipValue();

    boolean hasNext();

    boolean nextBoolean();

    int nextInt();

    long nextLong() throws EOFException;

    BufferedSource nextSource();

    JsonReader beginArray();

    JsonReader endObject();

    JsonReader endArray();

    ArrayList nextList();
}
