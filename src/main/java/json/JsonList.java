/*
 * Wraps a list of values as a JsonValue; toString shows only the count, so three elements print
 * "List (3)".
 */
package json;

import java.util.ArrayList;

public final class JsonList extends JsonValue {
    public final ArrayList values;

    public JsonList(ArrayList values) {
        this.values = values;
    }

    @Override
    public final String toString() {
        return "List (" + this.values.size() + ")";
    }
}
