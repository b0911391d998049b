/*
 * Tells the embedded clips listener how loading ended, based on the list state's flags.
 */
package com.torsano.cliprefactoring.presentation.clip.list

import app.clip.screen.ClipListState
import com.torsano.domain.entities.StorytellerError
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState
import app.di2.NumberUtils

internal class LoadStateNotifier(
    private val stateHolder: ClipListState,
    private val clipsState: StorytellerEmbeddedClipsState?,
) {
    suspend fun notifyState() {
        // Refreshing is checked first, so a state that is both refreshing and in error reports a
        // load start. Success reports the clip count, or 0 when no list exists.
        if (stateHolder.isRefreshing) {
            clipsState?.getListener()?.onDataLoadStarted()
        } else if (stateHolder.isError) {
            clipsState?.getListener()?.onDataLoadComplete(false, StorytellerError.ContentNotFoundError, 0)
        } else {
            val size: Int? = stateHolder.braneTra?.clips?.size
            clipsState?.getListener()?.onDataLoadComplete(true, null, NumberUtils.orZero(size))
        }
    }
}
