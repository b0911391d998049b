/*
 * ContentState callback that sets the shared isPlaying flag to true on every call, whatever state
 * it is given.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.MutableState
import customviews.ContentState

@Suppress("MagicNumber")
internal class CardVideoContentIsPlayingSet(
    private val isPlaying: MutableState<Boolean>,
) : Function1<ContentState, Unit> {
    override fun invoke(state: ContentState) {
        isPlaying.value = true
    }
}
