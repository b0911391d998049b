package com.pl.barcelona.core.view;

/**
 * Has no members; implementing it requires no methods.
 */
public interface ViewMarker {
}
