/*
 * Sets loadedState to true when a Coil image load succeeds; nothing here sets it back to false.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class LoadedStateListener(
    private val loadedState: MutableState<Boolean>
) : (AsyncImagePainter.State.Success) -> Unit {
    override fun invoke(state: AsyncImagePainter.State.Success) {
        loadedState.value = true
    }
}
