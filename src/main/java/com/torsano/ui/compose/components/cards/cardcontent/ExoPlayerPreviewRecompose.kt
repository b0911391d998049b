/*
 * Composable lambda that lets ExoPlayerPreview be drawn again from a stored function value. It
 * holds the modifier and url it needs along with two integer fields.
 */
package com.torsano.ui.compose.components.cards.cardcontent

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("MagicNumber")
internal class ExoPlayerPreviewRecompose(
    private val modifier: Modifier,
    private val url: String,
    private val changed: Int,
    private val defaults: Int,
) : @Composable () -> Unit {
    /**
     * Reruns ExoPlayerPreview with the captured modifier and url.
     */
    @Composable
    override fun invoke() {
        ExoPlayerPreview(modifier, url)
    }
}
