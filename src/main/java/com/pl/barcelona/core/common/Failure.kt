package com.pl.barcelona.core.common

import api.response.ErrorState

/**
 * The state of a screen whose load failed with error.
 */
data class Failure(
    val error: ErrorState
) : UiState()
