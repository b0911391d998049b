/*
 * Wraps any payload as a UiState; its data property can be reassigned.
 */
package com.pl.barcelona.core.common

data class Subscribe(var data: Any?) : UiState()
