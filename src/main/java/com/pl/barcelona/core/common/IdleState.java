/*
 * UiState with no fields; it inherits identity equality, so separate instances never compare
 * equal.
 */
package com.pl.barcelona.core.common;

public final class IdleState extends UiState {

    public IdleState() {
    }
}
