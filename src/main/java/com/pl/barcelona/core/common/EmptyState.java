/*
 * UiState with no fields; it inherits identity equality, so two instances are never equal.
 */
package com.pl.barcelona.core.common;

public final class EmptyState extends UiState {

    public EmptyState() {
    }
}
