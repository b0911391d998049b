/*
 * Creates a new mutable Boolean state, starting as false, on each call.
 */
package com.torsano.ui.compose.search

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object InitialFocusFlagFactory {
    operator fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
