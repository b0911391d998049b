/*
 * Calls onPlay with the bound clip only when both the enabled flag and the shouldPlay state's
 * value read at execute time are true. Otherwise it does nothing, so no play request is made.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import androidx.compose.runtime.State
import clip2.ClipModel
import kotlinx.coroutines.CoroutineScope

class ShouldPlayEffect(
    private val enabled: Boolean,
    private val onPlay: (ClipModel) -> Unit,
    private val clip: ClipModel,
    private val shouldPlayState: State<Boolean>,
) {
    suspend fun execute(scope: CoroutineScope) {
        if (enabled && shouldPlayState.value) {
            onPlay.invoke(clip)
        }
    }
}
