/*
 * Composable lambda that renders CardCollectionPreviewContent with the modifier it was built with.
 * It needs no Composer parameter because it is itself marked @Composable.
 */
package com.torsano.ui.compose.components.cards

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class CardCollectionPreviewContent1(
    private val modifier: Modifier,
    private val changed: Int,
    private val default: Int,
) : @Composable () -> Unit {
    /**
     * Restarts the preview with the captured modifier.
     */
    @Composable
    override fun invoke() = CardCollectionPreviewContent(modifier)
}
