/*
 * While the coordinator is playing, launches a jump to the next page, then calls onSettled and
 * reports true; otherwise it does nothing and reports false.
 */
package com.torsano.ui.tv.videopager

import kotlinx.coroutines.launch
import ui.state.ClipPlaybackHolder

internal class SettledPageCheck(
    private val coordinator: ClipPlaybackHolder,
    private val onSettled: () -> Unit
) : () -> Boolean {
    override fun invoke(): Boolean {
        if (coordinator.isPlaying) {
            coordinator.scope.launch { scrollNextPageEffect(coordinator) }
        }
        val state = coordinator.isPlaying
        if (state) onSettled()
        return state
    }
}
