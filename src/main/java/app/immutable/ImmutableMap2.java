package app.immutable;

import app.markers.MappedMarker;

import java.util.Map;

/**
 * Read-only map that returns an editable ImmutableMapBuilder from toBuilder().
 */
public interface ImmutableMap2 extends Map, MappedMarker {
    ImmutableMapBuilder toBuilder();
}
