package com.torsano.cliprefactoring.presentation.clip.tabs

import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torsano.ui.compose.embedded.StorytellerEmbeddedClipsState

// Pads the bottom by the embedding state's inset; the state is required here.
class BottomInsetPadding internal constructor(
    private val state: StorytellerEmbeddedClipsState?
) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        // Throws NullPointerException when state is null. The inset is read each time the modifier
        // is built.
        return modifier.padding(bottom = state!!.bottomInsetState.value.dp)
    }
}
