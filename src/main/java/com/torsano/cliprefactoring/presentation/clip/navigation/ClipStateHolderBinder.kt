/*
 * When bind is called, it pushes the given clip list parameters into the embedded clips state;
 * with a null state it does nothing.
 */
package com.torsano.cliprefactoring.presentation.clip.navigation

import app.audio.ClipListParams
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

class ClipStateHolderBinder(
    private val state: StorytellerEmbeddedClipsState?,
    private val clipStateHolder: ClipListParams,
) {
    fun bind() {
        state?.setClipStateHolder(clipStateHolder)
    }
}
