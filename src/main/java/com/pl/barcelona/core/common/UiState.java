/*
 * Empty abstract base type extended by EmptyState, ErrorState, IdleState and LoadingState.
 */
package com.pl.barcelona.core.common;

public abstract class UiState {
}
