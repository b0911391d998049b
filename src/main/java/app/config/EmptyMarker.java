/*
 * A final class with no members, usable only as a marker type.
 */
package app.config;

public final class EmptyMarker {
}
