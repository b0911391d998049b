/*
 * Wraps an insertion-ordered map as a JsonValue; label starts null and is all toString shows, so
 * an unlabelled map prints "Map (null)".
 */
package json;

import java.util.LinkedHashMap;

public final class JsonMap extends JsonValue {
    public String label;
    public final LinkedHashMap entries;

    public JsonMap(LinkedHashMap entries) {
        this.entries = entries;
        this.label = null;
    }

    @Override
    public final String toString() {
        return "Map (" + this.label + ')';
    }
}
