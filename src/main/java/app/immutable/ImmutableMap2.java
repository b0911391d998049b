/*
 * Read-only map type whose toBuilder returns a mutable ImmutableMapBuilder.
 */
package app.immutable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Map;

public interface ImmutableMap2 extends Map, KMappedMarker {
    ImmutableMapBuilder toBuilder();
}
