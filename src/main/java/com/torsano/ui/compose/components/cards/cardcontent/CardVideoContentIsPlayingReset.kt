/*
 * Boolean callback that clears the shared isPlaying flag when it receives true. When it receives
 * false, it leaves the flag unchanged.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.MutableState

@Suppress("MagicNumber")
internal class CardVideoContentIsPlayingReset(
    private val isPlaying: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
    override fun invoke(playerIsPlaying: Boolean) {
        if (playerIsPlaying) {
            isPlaying.value = false
        }
    }
}
