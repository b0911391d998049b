/*
 * Composable that draws the clips fragment's embedded state through StorytellerEmbeddedClips,
 * sized to fill all the space its parent gives.
 */
package com.torsano.ui.pager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClips

@Composable
fun EmbeddedClipsContent(fragment: StorytellerClipsFragment) {
    val modifier = Modifier.fillMaxSize()
    val state = fragment.embeddedState
    StorytellerEmbeddedClips(state, modifier)
}
