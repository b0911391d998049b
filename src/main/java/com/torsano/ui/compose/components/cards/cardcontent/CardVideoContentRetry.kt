package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.CardUiModel
import video.ExoPlayerFactory

/**
 * Captures a CardVideoContent call so that it can be replayed later with identical arguments.
 */
@Suppress("MagicNumber")
internal class CardVideoContentRetry(
    private val item: CardUiModel,
    private val videoState: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (CardUiModel) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags parameter goes unused. The lowest bit of changed is set so this replay is
        // never skipped.
        CardVideoContent(item, videoState, modifier, autoPlay, onEvent, composer, updateChangedFlags(changed or 1), defaults)
    }
}
