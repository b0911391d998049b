package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import cards.CardUiModel
import video.ExoPlayerFactory

/**
 * Holds the arguments of one CardVideoContent call so that the same call can run again when its
 * scope recomposes.
 */
@Suppress("MagicNumber")
internal class CardVideoContentRecompose(
    private val item: CardUiModel,
    private val videoState: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (CardUiModel) -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is ignored. Setting the lowest bit of changed forces the call to
        // recompose instead of skipping.
        CardVideoContent(item, videoState, modifier, autoPlay, onEvent, composer, updateChangedFlags(changed or 1), defaults)
    }
}
