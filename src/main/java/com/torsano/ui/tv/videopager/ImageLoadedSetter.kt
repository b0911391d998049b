package com.torsano.ui.tv.videopager

import androidx.compose.runtime.MutableState
import coil.compose.f_2

private class ImageLoadedSetter(private val flag: MutableState<Boolean>) {
    /**
     * Sets the shared flag true; the argument's contents are ignored.
     */
    operator fun invoke(it: f_2) {
        flag.value = true
    }
}
