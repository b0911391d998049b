/*
 * Stores each color list it receives as the new value of the held Compose state, and readers pick
 * up the change on recomposition.
 */
package com.torsano.ui.tv

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import kotlinx.collections.immutable.ImmutableList

class StateSetter(private val state: MutableState<ImmutableList<Color>?>) : (ImmutableList<Color>) -> Unit {
    override fun invoke(list: ImmutableList<Color>) {
        state.value = list
    }
}
