/*
 * Declares an empty marker interface; implementing it adds no methods.
 */
package com.pl.barcelona.core.storyteller;

public interface StorytellerMarker {
}
