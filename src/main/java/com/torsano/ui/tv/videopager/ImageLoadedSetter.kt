/*
 * Success callback for an async image painter that sets the shared flag to true, ignoring the
 * success state itself.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class ImageLoadedSetter(private val flag: MutableState<Boolean>) {
    operator fun invoke(state: AsyncImagePainter.State.Success) {
        flag.value = true
    }
}
