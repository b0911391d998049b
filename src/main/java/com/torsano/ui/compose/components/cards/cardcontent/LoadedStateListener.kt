package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.MutableState
import coil.compose.f_2

private class LoadedStateListener(
    private val loadedState: MutableState<Boolean>
) : (f_2) -> Unit {
    /**
     * Any call marks the content loaded, whatever state is passed.
     */
    override fun invoke(state: f_2) {
        loadedState.value = true
    }
}
