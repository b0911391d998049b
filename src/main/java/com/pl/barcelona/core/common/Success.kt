/*
 * Wraps any payload as a UiState; its data is fixed at construction.
 */
package com.pl.barcelona.core.common

data class Success(
    val data: Any?
) : UiState()
