package app.immutable;

import app.markers.MappedMarker;

import java.util.Collection;

/**
 * Declares nothing new and is usable wherever ImmutableSet2 is expected.
 */
public interface PersistentSet extends ImmutableSet2, Collection, MappedMarker {
}
