/*
 * Read-only Set marker type for Kotlin with no members of its own.
 */
package app.immutable;

import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Collection;
import java.util.Set;

public interface ImmutableSet2 extends Set, Collection, KMappedMarker {
}
