package json;

/**
 * A JSON value read into memory: a JsonList or a JsonMap.
 */
public abstract class JsonValue {
}
