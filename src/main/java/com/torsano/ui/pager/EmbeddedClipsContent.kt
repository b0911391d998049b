package com.torsano.ui.pager

import androidx.compose.foundation.layout.V_2
import androidx.compose.runtime.Composable
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClips

@Composable
fun EmbeddedClipsContent(fragment: StorytellerClipsFragment) {
    val modifier = V_2.c
    // The state is read from the fragment on every composition.
    val state = fragment.getEmbeddedState()
    StorytellerEmbeddedClips(state, modifier)
}
