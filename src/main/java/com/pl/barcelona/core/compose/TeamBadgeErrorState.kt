/*
 * Copies a Coil AsyncImagePainter state into a shared MutableState flag: Empty and Error set it to
 * true, and Loading and Success set it to false.
 */
package com.pl.barcelona.core.compose

import androidx.compose.runtime.MutableState
import coil.compose.AsyncImagePainter

internal class TeamBadgeErrorState(private val isError: MutableState<Boolean>):
    (AsyncImagePainter.State) -> Unit {
    override fun invoke(state: AsyncImagePainter.State) {
        isError.value = when (state) {
            AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Error -> true
            is AsyncImagePainter.State.Loading, is AsyncImagePainter.State.Success -> false
        }
    }
}
