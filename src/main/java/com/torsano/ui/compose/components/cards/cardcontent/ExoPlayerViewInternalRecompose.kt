package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import customviews.ContentState
import video.ExoPlayerFactory

/**
 * Replays one ExoPlayerViewInternal call with all of its captured arguments, where url may be
 * null.
 */
@Suppress("MagicNumber")
internal class ExoPlayerViewInternalRecompose(
    private val url: String?,
    private val videoState: ExoPlayerFactory,
    private val modifier: Modifier,
    private val autoPlay: Boolean,
    private val onEvent: (Boolean) -> Unit,
    private val onError: (ContentState) -> Unit,
    private val onFirstPlay: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is unused, and changed gets its lowest bit set to force
        // recomposition.
        ExoPlayerViewInternal(
            url,
            videoState,
            modifier,
            autoPlay,
            onEvent,
            onError,
            onFirstPlay,
            composer,
            updateChangedFlags(changed or 1),
            defaults,
        )
    }
}
