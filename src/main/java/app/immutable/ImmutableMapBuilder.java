package app.immutable;

import app.markers.MutableMapMarker;

import java.util.Map;

/**
 * Mutable map whose build() returns an ImmutableMap2.
 */
public interface ImmutableMapBuilder extends Map, MutableMapMarker {
    ImmutableMap2 build();
}
