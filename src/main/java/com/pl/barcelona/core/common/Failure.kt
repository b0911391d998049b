package com.pl.barcelona.core.common

/**
 * The state of a screen whose load failed with throwable.
 */
data class Failure(
    val throwable: Throwable
) : UiState()
