/*
 * Renders ClipsContent for the TV clip screen. Clip picks are routed through a
 * ClipSelectionHandler, which writes the shared selectedClip state and then fires the select and
 * play callbacks, while the other four values are forwarded unchanged.
 */
package com.torsano.ui.tv

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.clips.util.ClipsContent
import app.clips4.ClipTvFocusHolder
import app.clips4.ClipTvState
import app.timing.TimingListener
import com.torsano.domain.clips.entities.Clip
import customviews.StoryPlayer

/**
 * Wrapper around [ClipsContent] that keeps the selected clip in local state.
 */
class ContentScreenBody(
    private val viewState: ClipTvState,
    private val actions: StoryPlayer,
    private val navigator: ClipTvFocusHolder,
    private val strings: TimingListener,
    private val selectedClip: MutableState<Clip?>,
    private val onSelect: (Clip) -> Unit,
    private val onPlay: (Clip) -> Unit
) {

    @Composable
    operator fun invoke(scope: BoxScope) {
        // remember is keyed on the state and both callbacks, so the handler is rebuilt only when
        // one of them changes. Otherwise recompositions reuse the same handler instance.
        val handler = remember(selectedClip, onSelect, onPlay) {
            ClipSelectionHandler(onSelect, onPlay, selectedClip)
        }
        ClipsContent(viewState, actions, navigator, strings, handler)
    }
}
