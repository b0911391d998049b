package app.immutable;

import app.markers.MappedMarker;

import java.util.Collection;
import java.util.Set;

/**
 * Read-only Set contract that adds no methods beyond its supertypes.
 */
public interface ImmutableSet2 extends Set, Collection, MappedMarker {
}
