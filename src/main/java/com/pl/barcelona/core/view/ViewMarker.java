package com.pl.barcelona.core.view;

/**
 * Told its view's new horizontal scroll offset.
 */
public interface ViewMarker {
    void onScrollChanged(int scrollX);
}
