/*
 * Mutable map that build() turns back into an ImmutableMap2.
 */
package app.immutable;

import kotlin.jvm.internal.markers.KMutableMap;

import java.util.Map;

public interface ImmutableMapBuilder extends Map, KMutableMap {
    ImmutableMap2 build();
}
