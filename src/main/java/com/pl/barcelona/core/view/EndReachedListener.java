/*
 * Declares a single callback, onEndReached, taking no arguments and returning nothing.
 */
package com.pl.barcelona.core.view;

public interface EndReachedListener {
    void onEndReached();
}
