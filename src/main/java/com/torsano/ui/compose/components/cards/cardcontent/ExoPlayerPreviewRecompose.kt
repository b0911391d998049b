package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

@Suppress("MagicNumber")
internal class ExoPlayerPreviewRecompose(
    private val modifier: Modifier,
    private val url: String,
    private val changed: Int,
    private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    /**
     * Reruns ExoPlayerPreview with the captured modifier and url. The flags argument is ignored
     * and the lowest changed bit forces recomposition.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ExoPlayerPreview(modifier, url, composer, updateChangedFlags(changed or 1), defaults)
    }
}
