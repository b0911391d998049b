/*
 * Error callback for an async image painter: any load error sets the shared flag to false, and the
 * error state itself is ignored.
 */
package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

private class ImageFailedSetter(private val flag: MutableState<Boolean>) {
    operator fun invoke(state: AsyncImagePainter.State.Error) {
        flag.value = false
    }
}
