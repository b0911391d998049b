/*
 * Extends ImmutableSet2 and adds no members; a marker type only.
 */
package app.immutable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;

public interface PersistentSet extends ImmutableSet2, Collection, KMappedMarker {
}
